/*
 * Gathers shared string keys and code values as static constants, alongside in-memory state kept
 * in plain static fields: login and user flags, first-versus-repeat flags and cached user, bank
 * card and product beans. No methods wrap these fields; callers read and write them directly, so
 * reassigning a non-final field changes what every other reader sees. Several constants hold
 * identical text, so a value alone cannot always say which constant produced it.
 */
package com.tortevex.resourcelib.utils;

import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.model.ProductShowBean;
import com.tortevex.resourcelib.model.UserInfoBean;

public class StaticParams {

    //借款金额上限 保存在本地的key值
    public static  final String LIMIT_DEALING_KEY = "limit_dealing";
    //预审核结果类型
    public static final String PRE_APPLY_TYPE_EXTRA="intent_pre_apply_type";
    //添加银行卡的来源
    public static  final String ADD_BANK_FROM_EXTRA = "addbank_from";
    public static final String CONTRACT_SIGNED_BEAN_EXTRA = "intent_contract_signed_bean";
    public static final String MANAGER_MONEY_TITLE_KEY = "manager_money_title";
    public static final String MANAGER_MONEY_CONTENT_KEY = "manager_money_content";
    public static final String MANAGER_MONEY_CONTENT2_KEY = "manager_money_content2";
    public static final String LOAN_WITHDRAWALS_REQ_KEY = "LoanWithdrawalsBeanReq";
    public static final String RENEWED_LOAN_INFOS_KEY="renewedloaninfos";
    //续借确认信息bean
    public static  final String CONFIRM_RENEW_INFO_BEAN_KEY = "CONFIRMRENEWINFOBEAN ";
    public static final String TITLE_NAME_KEY="title_name";
    //上传照片 界面区别的code
    public static final String CODE_16="16";
    /**
     * CODE_2_FIRST and CODE_2_SECOND both hold "2", so an equals check cannot tell which of the
     * two a received code meant.
     */
    public static final String CODE_2_FIRST="2";
    public static final String CODE_13="13";
    public static final String CODE_2_SECOND="2";
    public static final String UPLOAD_PHOTO_TITLE = "上传照片";
    /**
     * These type values are lower-case, and String.equals is case-sensitive, so "nameplate" never
     * equals the upper-case text of NAMEPLATE_CARD_TYPE further down.
     */
    public static final String CERTIFICATE_TYPE = "certificate";//证书
    public static final String NAMEPLATE_TYPE = "nameplate";//铭牌
    public static final String SPEEDOMETER_TYPE = "speedometer";//车辆仪表板


    public static final String BUSINESS_TYPE_KEY = "businessType";
    public static final String POST_SUCCESS_KEY="postsuccess";
    public static final  String REPAYMENT_DAY_KEY="repayment_day";
    public static final  String LOAN_PREVIEW_KEY="loanpreview";
    public static final String BORROW_PAGE_MSG_CENTER_BUTTON ="borrowMoneyPage_button_msgCenter";
    public static final String BORROW_PAGE_PRODUCT1_BUTTON = "borrowMoneyPage_button_product1";
    public static final String PLATFORM_ANDROID = "android";

    public static final String NAMEPLATE_CARD_TYPE="NAMEPLATE";//铭牌
    public static final String REGISTRATION_FIRST_TYPE="REGISTRATION_FIRST";//行驶证正面
    public static final String REGISTRATION_SECOND_TYPE = "REGISTRATION_SEC";//行驶证反面
    public static final String DRIVER_LICENSE_TYPE="DRIVER_LICENSE";//驾驶证
    public static final String DRIVING_LICENSE_TYPE="DRIVING_LICENSE";//行驶证
    public static final String COMPULSORY_INSURANCE_TYPE="COMPULSORY_INSURANCE";//交强险
    public static final String COMMERCIAL_INSURANCE_TYPE="COMMERCIAL_INSURANCE";//商业险
    public static final String ACCESSORIES_TYPE="ACCESSORIES";//车辆配饰
    public static final String CENTRAL_CONTROL_TYPE="CENTRAL_CONTROL";//车辆前中控图片
    public static final  String LOAN_PREVIEW_BEAN_KEY="LOANPREVIEWBEAN";

    public static final String  CREDIT_LABEL_KEY="creditlabel";

    //忘记/修改密码的场景
    public static final String PASSWORD_SCENE_0 = "0";
    /**
     * The password scenes, info types, run states and upload runs reuse the same digit strings,
     * and DEFAULT_ZERO_CODE and ACTION_CODE_0 are also "0"; for example PASSWORD_SCENE_1,
     * INFO_TYPE_1, RUN_STATE_1 and UPLOAD_RUN_1 all equal "1", so which group a value belongs to
     * must be tracked separately.
     */
    public static final String PASSWORD_SCENE_1 = "1";
    public static final String PASSWORD_SCENE_2 = "2";
    public static final String PASSWORD_SCENE_3 = "3";
    public static final String INFO_TYPE_1 = "1";
    public static final String INFO_TYPE_2 = "2";
    public static final String INFO_TYPE_3 = "3";
    public static final String INFO_TYPE_4 = "4";
    public static final String RUN_STATE_1 = "1";
    public static final String RUN_STATE_2 = "2";
    public static final String RUN_STATE_0 = "0";
    public static final String UPLOAD_RUN_0= "0";
    public static final String UPLOAD_RUN_1 = "1";
    public static final String UPLOAD_RUN_2 = "2";
    public static final String DEFAULT_ZERO_CODE = "0";
    public static final String BORROW_PAGE_PRODUCT2_BUTTON = "borrowMoneyPage_button_product2";
    public static final String BORROW_PAGE_PRODUCT3_BUTTON = "borrowMoneyPage_button_product3";
    public static final String BORROW_PAGE_PRODUCT4_BUTTON = "borrowMoneyPage_button_product4";
    public static final String REPAYMENT_PAGE_NAME ="repaymentPage";
    public static final String DISCOVERY_PAGE_NAME ="discoveryPage";
    public static final String MINE_PAGE_NAME = "minePage";
    public static final String OTHER_PAGE_NAME = "otherPage";

    //存到本地的渠道名
    public static final String RONGHUI_CHANNEL="ronghui";

    //魔蝎任务ID
    public static final String MXWY_TASK_ID_KEY ="MXWY_TASKID";
    /**
     * Most INTENT_ keys hold upper-case text, but INTENT_PRODUCT_LIST_BEAN_KEY is lower-case;
     * since string equality is case-sensitive, use the constant rather than retyping its value.
     */
    public static final String INTENT_RATES_BEAN_KEY = "INTENT_RATESBEAN";

    //借款bean
    public static final String INTENT_PRODUCT_BEAN_KEY = "INTENT_PRODUCTBEAN";
    //借款金额
    public static final String INTENT_BORROW_MONEY_KEY = "INTENT_BORROWMONEY";
    public static final String BANNER_365_KEY ="banner_365";

    public static final String INTENT_DAILY_KEY = "INTENT_DAILY";

    //电销电话
    public static final String SERVICE_PHONE_KEY = "servicephone";

    //帮助与反馈页面用的标题
    public static final String FEEDBACK_DESC_KEY = "feedbackdesc";
    public static final String INTENT_PRODUCT_LIST_BEAN_KEY = "intent_productlistbean";
    // 在借款查看还款详情中传递的本金 参数
    public static final String REPAY_REAL_MONEY_KEY = "repayrealmoney";
    // 在借款查看还款详情中传递的利息 参数
    public static final String REPAY_INTEREST_KEY = "repayinterest";
    //在借款查看还款详情中传递的 逾期利息参数
    public static final String DEFAULT_INTEREST_KEY = "defaultinterest";

    // 借款管理费
    public static final String MANAGER_MONEY_KEY = "managermoney";
    //传递的产品的Id参数
    public static final String PID_KEY = "pid";

    // 是否购买保险
    public static final String IS_INSURED_KEY = "is_insured";

    public static final String PRE_APPLY_KEY="preapply";
    //识别图片用到的
    public static final String FRONT_BODY_TYPE = "FRONT_BODY";
    /**
     * FRONT_BODY_TYPE and ODOMETER_TYPE use upper-case text like the card type values, not the
     * lower-case photo types.
     */
    public static final String ODOMETER_TYPE = "ODOMETER";

    // 用来标志是否选中还款的标志
    public static final String REPAYMENT_CHECKED_KEY = "repayment_checked";
    /**
     * Only action codes 5, 4, 1 and 0 have constants here.
     */
    public static final String ACTION_CODE_5 = "5";
    public static final String ACTION_CODE_4 = "4";
    public static final String ACTION_CODE_1 = "1";
    public static final String ACTION_CODE_0 = "0";
//    1000、新注册  1001、表单不全  1002、已绑卡  1003、资质审核中  1004、资质审核失败
//    2001、可借款  2002、借款中  2003、已逾期
    public static final String USER_STATUS_1000 = "1000";
    /**
     * Status codes are strings, not ints, so compare them with equals; an int 1001 will never
     * match USER_STATUS_1001.
     */
    public static final String USER_STATUS_1001 = "1001";
    public static final String USER_STATUS_1002 = "1002";
    public static final String USER_STATUS_1003 = "1003";
    public static final String USER_STATUS_1004 = "1004";
    public static final String USER_STATUS_2001 = "2001";
    public static final String USER_STATUS_2002 = "2002";
    public static final String USER_STATUS_2003 = "2003";
    /**
     * Fields without final from here on are shared mutable state: any class may reassign them,
     * they live only in memory and restart from these initial values whenever the class is loaded
     * again, and nothing here synchronizes access, so a write on one thread has no guaranteed
     * visibility on another.
     */
    public static boolean chatStarted = false;
    /**
     * True when the logged-in user's source is RONGHUI_CHANNEL (partner user).
     */
    public static boolean isPartnerUser = false;
    //为了返回不用重新网络请求的数据 相应的数据
    public static String registerItem ="";

    /**
     * tempString starts empty and nothing in this class resets it, so it keeps whatever was
     * written last.
     */
    public static String tempString ="";
    //是否已登录（登录、注册、找回密码成功后置为true，退出登录置为false）
    public static boolean isLogin = false;
    /**
     * auth is the string "0", not a number, so compare it with equals; being non-final, its
     * current value is whatever was last stored.
     */
    public static String auth = "0";

    /**
     * These start as empty strings rather than null, so reads before any assignment return ""
     * without throwing.
     */
    public static String identity ="";
    public static String mobile ="";
    public static String deviceVersion ="";
    //用户标签网络请求的标识
    public static boolean userTagRequestFlag = false;
    //章程合同网络请求的标识
    public static boolean contractRequestFlag = false;
    //章程合同是 预览合同还是申请合同的标识
    public static boolean contractPreviewFlag = false;
    //认证结果页不再请求审批时间
    public static boolean skipApplyTime = false;
    public static final String MOBILE_TYPE="mobile";
    public static final String JUMP_TYPE_0="0";
    public static final String JUMP_TYPE_1="1";
    /**
     * Each bean is built once when the class is initialised, so a read before any data arrives
     * returns a default-constructed bean rather than null; reassigning the field replaces the
     * instance every reader sees.
     */
    public static UserInfoBean.Res cachedUserInfo = new UserInfoBean.Res(); //用户信息
    public static BankCardBean cachedBankCard = new BankCardBean(); //银行卡信息
    public static ProductShowBean cachedProductShow = new ProductShowBean(); //借款信息

    public static final String BORROW_AMOUNT_KEY = "borrowamount";
    public static final String REPAYMENT_DETAIL_KEY = "repayment_detail";
    public static final String REPAYMENT_TYPE_KEY = "repayment_type";
    public static final String APPLY_CREDIT_TYPE_KEY ="apply_credit_type";
    public static final String TYPE_KEY ="type";
    /**
     * PHONE_KEY holds "phone", the same text as PHONE_NUMBER_KEY below, so both constants name one
     * key.
     */
    public static final String PHONE_KEY="phone";
    public static final String APPLY_CREDIT_TIME_KEY ="apply_credit_time";
    // true 重复借款 false 首次借款
    public static  boolean repeatBorrowFlag = false;
    // true 重复认证银行卡 false 首次认证银行卡
    public static  boolean repeatBindCardFlag = false;
    // true 重复查还款 false 首次查还款
    public static  boolean repeatRepaymentFlag = false;
    // true 重复借款 false 首次借款
    public static  boolean partnerRepeatBorrowFlag = false;
    // 用户点击解除授权 true 是  false 否
    public static  boolean partnerUnbindAuthFlag = false;
    // 借据编号
    public static final String BID_KEY="bid";
    public static final String LOAN_NO_KEY="loanNo";
    public static final String PAY_ITEMS_KEY="payItems";
    public static final String URL_KEY="url";
    public static final String POST_DATA_KEY="postData";

    /**
     * These action names are static but not final, so any code may reassign them and later readers
     * see the new text; compare them with equals, since a reassigned value need not be the same
     * instance.
     */
    public static String REG_ACTION="reg";
    public static String LOGIN_ACTION="login";
    public static String FORGET_LOGIN_PWD_ACTION="forgetLoginPwd";
    public static String RESET_PAY_ACTION="resetPay";
    public static String RESET_LOGIN_PWD_ACTION ="resetLoginPwd";

    public static String BIND_BANK_CARD_ACTION ="bindBankCard";
    public static String UPDATE_MOBILE_ACTION ="updateMobile";
    public static String SET_MOBILE_ACTION="setMobile";

    //地址详情页面的 地址 字段
    public static final String ADDRESS_KEY = "address";
    public static final String POI_SELECT_KEY = "poi_select";
    public static final String LIVE_ADDRESS_KEY = "live_address";
    //0为单位地址 1为住宅地址
    public static final String ADDRESS_TYPE_KEY="address_type";
    /**
     * Unlike RONGHUI_CHANNEL, XYD_CHANNEL is not final, so its text can change at runtime.
     */
    public static String XYD_CHANNEL = "xyd";  // 渠道标识

    /**
     * These keys are non-final too; reassigning PHONE_NUMBER_KEY leaves the final PHONE_KEY at
     * "phone".
     */
    public static String ID_CARD_KEY = "id_card";
    public static String PHONE_NUMBER_KEY = "phone";
    public static String LINK_MAN_KEY="link_man";

    public static final String AMOUNT_KEY = "amount";

    public static final String REPAY_TIME_KEY = "repaytime";
    public static final String REPAYMENT_AMOUNT_KEY = "repayment_amount";
    public static final String REPAYMENT_TITLE_KEY = "repayment_title";

    public static final String AUTH_FROM_KEY = "auth_from";

    public static final String CARRIER_RESULT_KEY = "yunyingshang_reulst";

    //认证状态传参的字段
    public static final String AUTH_STATUS_BEAN_KEY = "auth_status_bean";

    public static final String CREDIT_AVAILABLE_BEAN_KEY = "credit_available_bean";

    //判定  是否是随心贷 的productId
    public static String  SUIXAINGDAI_PRODUCT_ID = "PRODUCT_ID_SUIXAINGDAI";

    /**
     * Risk levels are non-final strings equal to other "0" and "1" codes in this class, so a value
     * alone does not show that it is a risk level.
     */
    public static String RISK_LEVEL_0 ="0";
    public static String RISK_LEVEL_1 ="1";
}
