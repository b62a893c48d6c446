package com.tortevex.corelib.utils;

/**
 * Keys of the values stored through SpfUtils.
 *
 * Callers name some stored values in more than one way: the logout paths clear TOKEN/USER_ID/
 * USER_NAME (MainActivity) and LOGIN_* (SettingActivity), ActivityManager stores the user name as
 * USER_NAME, and the online chat reads PHONE, while the login flows store AUTH, UID, UNAME,
 * MOBILE and IS_LOGIN. Such names share the value of the key that the login flows write, so they
 * reach the same entry.
 */
public class SpfKey {
    // 登录后保存的用户信息
    public static final String UID = "uid";
    /**
     * These values are the names stored on disk. Changing one strands the data already saved under
     * the old name.
     */
    public static final String AUTH = "auth";
    public static final String MOBILE = "mobile";
    public static final String IDENTITY = "identity";
    public static final String EXPIRED = "expired";
    public static final String UNAME = "uname";
    public static final String USER_SOURCE = "user_source";
    public static final String IS_WHITE = "is_white";
    public static final String IS_LOGIN = "is_login";

    // Other names of the entries above
    public static final String USER_ID = UID;
    /**
     * Aliases reference the constants rather than repeating the text, so each one always reaches
     * the entry the login flows write.
     */
    public static final String TOKEN = AUTH;
    public static final String PHONE = MOBILE;
    public static final String USER_NAME = UNAME;
    public static final String LOGIN_TOKEN = AUTH;
    public static final String LOGIN_USER_ID = UID;
    public static final String LOGIN_PHONE = MOBILE;
    public static final String LOGIN_USER_NAME = UNAME;
    /**
     * Same entry as IS_LOGIN, so clearing either one clears the login flag.
     */
    public static final String LOGIN_STATE = IS_LOGIN;

    // Only cleared, on logout
    public static final String LOGIN_ACCOUNT = "login_account";
    public static final String LOGIN_REAL_NAME = "login_real_name";
    public static final String LOGIN_PROFILE = "login_profile";
    public static final String SESSION_ID = "session_id";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String ACCOUNT_ID = "account_id";

    // 登录密码错误次数
    public static final String LOGIN_ERROR_COUNT = "login_error_count";

    // 启动图
    public static final String SPLASH_IMAGE = "splash_image";
    public static final String SPLASH_IMAGE_PATH = "splash_image_path";
}
