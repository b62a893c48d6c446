/*
 * Key names used in SharedPreferences for the stored account, token and logged-in flag.
 */
package com.telvovan.login.utils;

/**
 * desc：SharedPreferences存储用的key
 */
public class LSPKeys {

    public static final String KEY_USER_ACCOUNT = "key_user_account";

    public static final String KEY_USER_TOKEN = "key_user_token";

    public static final String KEY_IS_LOGIN = "key_is_login";
}
