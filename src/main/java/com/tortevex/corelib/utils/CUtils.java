package com.tortevex.corelib.utils;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import com.telvovan.fastloan.BuildConfig;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the application context and the server base URL, and encrypts passwords.
 */
public class CUtils {
    /**
     * Preference (in SpfUtils' file) that holds the base URL chosen in MyFragment.
     */
    private static final String KEY_APP_BASE_URL = "key_app_base_url";

    /**
     * Holds only an application context (see init), so no activity outlives its screen through
     * this field.
     */
    private static Context context;

    /**
     * Called once by the Application. The application context is kept, so no activity is held.
     */
    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        CUtils.context = appContext != null ? appContext : context;
    }

    /**
     * null until init has run.
     */
    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return getContext();
    }

    /**
     * The stored "key_app_base_url", or BuildConfig.BASE_URL when none is stored (or before init).
     * A missing trailing "/" is added, because Retrofit rejects a base URL without it.
     */
    public static String getBaseUrl() {
        String url = null;
        if (context != null) {
            url = SpfUtils.getInstance(context).getString(KEY_APP_BASE_URL, null);
        }
        if (TextUtils.isEmpty(url)) {
            url = BuildConfig.BASE_URL;
        }
        // "…/api" becomes "…/api/". A URL that already ends in "/" is returned as is.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Stores the base URL; ClientManager picks it up on its next getClient() call.
     */
    public static void setBaseUrl(String baseUrl) {
        // Unlike getBaseUrl, this needs init to have run. Storing an empty string makes getBaseUrl
        // fall back to BuildConfig.BASE_URL.
        SpfUtils.getInstance(context).putString(KEY_APP_BASE_URL, baseUrl);
    }

    /**
     * Encrypts a password with the key the server handed out (KeyBean.Res.getCryptKey()).
     * Cipher: AES/ECB/PKCS5Padding, the key being the UTF-8 bytes of cryptKey (16, 24 or 32 bytes,
     * i.e. AES-128/192/256; any other length throws InvalidKeyException), the plain text UTF-8,
     * the result Base64 without line breaks. The server decrypts it with the same key.
     */
    public static String encrypt(String plain, String cryptKey) throws Exception {
        // The key length counts bytes, not characters: 16 ASCII characters give AES-128, but each
        // non-ASCII character takes more than one byte.
        SecretKeySpec keySpec = new SecretKeySpec(cryptKey.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // A fresh Cipher on every call, so concurrent callers share no cipher state.
        return Base64Utils.encode(cipher.doFinal(plain.getBytes("UTF-8")));
    }

    public static Point getScreenSize() {
        return UiUtils.getScreenSize(context);
    }

    public static int dp2px(Context context, float dp) {
        return ToolUtils.dp2px(context, dp);
    }
}
