package com.telvovan.login.data.http;

/**
 * Every path of the login SDK's two servers, relative to their base URLs; the server replacement
 * serves these same paths.
 */
public final class LoginApiPaths {

    /** SMS and captcha server (MW), form posts and gets. */
    public static final String MW_SEND_MSG_BY_IMAGE_VERIFY = "sms/send-by-image";
    /**
     * No leading slash. Retrofit resolves a path starting with "/" from the host root, which would
     * drop "mw/" or "uc/".
     */
    public static final String MW_SEND_MSG_BY_JIYAN_VERIFY = "sms/send-by-geetest";
    public static final String MW_VERIFY_MSG = "sms/verify";
    public static final String MW_GET_IMAGE_CODE = "captcha/image";
    public static final String MW_INIT_CAPTCHA = "captcha/geetest/init";
    public static final String MW_VALIDATE_CAPTCHA = "captcha/geetest/validate";

    /** User centre (UC), JSON posts. */
    public static final String UC_IS_REGISTER = "user/is-register";
    /**
     * Resolved under "uc/", e.g. "user/register" becomes base + "uc/user/register".
     */
    public static final String UC_GET_PUBLIC_KEY = "user/public-key";
    public static final String UC_REGISTER = "user/register";
    public static final String UC_PWD_LOGIN = "user/login/password";
    public static final String UC_MSG_LOGIN = "user/login/sms";
    public static final String UC_CHANGE_TOKEN = "user/token";
    public static final String UC_CHECK_AUTH = "user/check-auth";
    public static final String UC_CHECK_ID_CARD = "user/check-id-card";
    public static final String UC_RESET_PWD = "user/password/reset";
    public static final String UC_MODIFY_PWD = "user/password/modify";
    public static final String UC_FAST_IS_REGISTER = "user/fast/is-register";
    public static final String UC_FAST_REGISTER = "user/fast/register";
    public static final String UC_FAST_LOGIN = "user/fast/login";
    public static final String UC_QUERY_CONFIG_BY_CODES = "config/query-by-codes";

    /**
     * Constants only; no instances.
     */
    private LoginApiPaths() {
    }
}
