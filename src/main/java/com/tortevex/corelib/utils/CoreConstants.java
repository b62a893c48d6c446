/*
 * Collects web page addresses and a service phone number. The getters with a branch choose between
 * two hosts from LogUtil.enabled each time they run. The final fields at the end are built once
 * from CUtils.getBaseUrl() when the class is first initialized.
 */
package com.tortevex.corelib.utils;

import com.tortevex.resourcelib.utils.StaticParams;

public class CoreConstants {

    //常见问题H5页
    public static final String QUESTIONS_URL = "https://static2.prod.example/static/common/app/appH5/enjoyTheLoan/questions/";

    /**
     * Not final, so any code can reassign it, and later readers see the new value.
     */
    public static String SERVICE_PHONE = "400-000-0000";

    public static String getDoubleElevenQuestionUrl() {
        if (LogUtil.enabled) {
            return "https://static1.test.example/static/fed/fed/h5.activity/2017Double11/question.html";
        } else {
            return "https://static1.prod.example/static/fed/fed/h5.activity/2017Double11/question.html";
        }
    }

    public static String getInviteListUrl() {
        if (LogUtil.enabled) {
            // uid and Authorization are read from StaticParams at call time and joined into the
            // address as they are, without URL encoding.
            return "https://static1.test.example/static/common/app/appH5/enjoyTheLoan/inviteList/index.html?uid=" + StaticParams.tempString + "&channel=appShare&Authorization=" + StaticParams.auth;
        } else {
            return "https://static1.prod.example/static/common/app/appH5/enjoyTheLoan/inviteList/index.html?uid=" + StaticParams.tempString + "&channel=appShare&Authorization=" + StaticParams.auth;
        }
    }

    public static String getAboutUsUrl() {
        return "https://static1.prod.example/static/clapp/2018/03/smartLoan/aboutus/index.html";
    }

    public static String getInterestFreeQuestionUrl() {
        return "http://static1.prod.example/static/fed/fed/h5.activity/2017InterestFree/question.html";
    }

    public static String getNewLoanMarketUrl() {
        if (LogUtil.enabled) {
            return "https://static1.test.example/static/fed/fed/app.main/newLoanMarket.html";
        } else {
            return "https://static1.prod.example/static/fed/fed/app.main/newLoanMarket.html";
        }

    }

    //登录页账号服务协议
    public static final String REGISTER_AGREEMENT_URL = CUtils.getBaseUrl() + "v1/h5/agreements/register";
    //登录页订单详情》借款合同
    public static final String BORROW_CONTRACT_URL = CUtils.getBaseUrl() + "v1/h5/weimi/contract/borrow";

    //首页索取借款协议
    public static final String INDEX_CONTRACT_URL = CUtils.getBaseUrl() + "v1/h5/weimi/contract/index";

    //借款立即申请按钮，首页借款到账页按钮“立即申请”，获取多头认证和二类户绑卡时参数传该值
    public static final String EMPOWER_AGREEMENT_URL = CUtils.getBaseUrl() + "v1/h5/agreements/empower";

}
