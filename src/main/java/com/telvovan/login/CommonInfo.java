package com.telvovan.login;

import com.telvovan.login.listener.ILoginCallback;

/**
 * Settings and state of the login SDK, filled by WDLoginSDK.init and the server's config reply.
 */
public class CommonInfo {

    /**
     * All static: one shared set for the whole process, read by every screen.
     */
    public static boolean DEBUG_MODE;
    public static String PRODUCT_CODE = "";
    public static String CHANNEL_CODE = "";
    public static String PLATFORM_SOURCE = "";
    public static String SOURCE = "";
    public static String INVITE_UID = "";
    /** Login by SMS code registers unknown numbers, so the register check is skipped. */
    public static boolean LOGIN_REG;
    public static boolean NEED_LOGIN;

    public static boolean ONE_KEY_ENABLE;
    /** Cleared when no carrier implementation exists or a pre-login fails. */
    public static boolean ONE_KEY_AVAILABLE = true;
    /**
     * One credential pair per carrier of IConstants.OPERATOR. UNKNOWN has none.
     */
    public static String CMCC_APP_ID = "";
    public static String CMCC_APP_KEY = "";
    public static String CUCC_APP_KEY = "";
    public static String CUCC_PUBLIC_KEY = "";
    public static String CTCC_APP_ID = "";
    public static String CTCC_APP_SECRET = "";

    public static String PROTOCOL_URL_REGISTER = "";

    /** Human check before an SMS is sent, per flow: "1" Geetest, "2" image code. */
    public static String FLAG_REG_VERIFY = "";
    /**
     * Same codes as FLAG_REG_VERIFY, for login and for the password reset.
     */
    public static String FLAG_LOGIN_VERIFY = "";
    public static String FLAG_FORGET_PWD_VERIFY = "";
    /** SMS template code per flow. */
    public static String MOULDE_CODE_REG = "";
    /**
     * One per flow, like the verify flags above.
     */
    public static String MOULDE_CODE_LOGIN = "";
    public static String MOULDE_CODE_FORGET_PWD = "";

    public static UIConfig UICONFIG;
    /**
     * Only one callback at a time; setting it replaces the previous one.
     */
    public static ILoginCallback USER_LOGIN_CALL_BACK;
}
