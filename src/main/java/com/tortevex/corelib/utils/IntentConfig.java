/*
 * Declares shared string constants, most with a trailing note, that code elsewhere can use as
 * matching keys, plus the slash-separated path in LOGIN_PATH.
 */
package com.tortevex.corelib.utils;

public final class IntentConfig {
    /**
     * These static final String fields are compile-time constants, so the compiler copies their
     * values into the classes that refer to them. Changing one takes effect only after those
     * classes are recompiled.
     */
    public static final String TICKER = "ticker";//SMS内容
    public static final String LOGIN_PATH = "/micronloan/login";//登录页面
    public static final String NEWS_BEAN = "newsbean";//首页消息详情
    public static final String NEWS_TYPE = "newstype";//首页消息类型
    public static final String MODEL_NAME = "modelName";//车型名
    public static final String IMAGE_URL = "imageUrl";//车辆图片URL
    public static final String COLOR = "color";//车辆颜色
    public static final String KILOMETER = "kilometer";//公里数
    public static final String RTIME = "rtime";//上牌时间
    public static final String LOGIN_OVERDUE = "loginoverdue";//登录过期
    public static final String TITLE = "title";//标题
    public static final String BORROW_MONEY = "borrowmoney";//借款金额（有角）
    public static final String REPAYMENT_TYPE = "repaymenttype";//还款方式
    public static final String BORROW_PERIOD = "borrowperiod";//借款期数
    public static final String FAST_LACK_CREDIT = "fastlackcredit";
    public static final String REPAYMENT = "huankuan";//还款
    public static final String ANNOUNCEMENT = "gonggao";//公告
    public static final String FEEDBACK = "feedback";//反馈
    public static final String REGISTER_FROM = "registerfrom";//注册来源
    public static final String LOAN_PID = "loanpid";//订单Id
    public static final String LOAN_STATUS = "loanstatus";//订单状态
    public static final String CHANGE_INFO = "changeinfo";//客户信息
    /**
     * USER_NAME and ID_CARD are not final, so they are read at run time, and any reassignment
     * changes the key for every later reader.
     */
    public static String USER_NAME = "name";//用户名
    public static String ID_CARD = "idcard";//身份证
    public static final String VIN = "vin";//车辆VIN码
    public static final String PRICE = "price";//车辆价格
    public static final String NAKED_CAR_PRICE = "luochejia";//车辆裸车价
    public static final String LOAN_NO = "loanno";
    public static final String UPLOAD_ID_CARD_BEAN = "uploadidcardbean";//身份证信息
    public static final String IDENTITY = "indentity";//身份界面
    public static final String AUTH_RESULT_MSG = "auth_result_msg";//蚁盾认证结果信息
    public static final String REPAY_PLAN_LIST_BEAN = "repayplanlistbean";
    public static final String REMOTE ="remote";


}
