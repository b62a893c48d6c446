package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for China Mobile's one-key login SDK (vendor AAR, not served). The phone's own number
 * is what the carrier network would tell: the test or the start sets it with setPhoneNumber.
 * getPhoneInfo reports it masked ("resultCode" 103000) or a failure when none is set; loginAuth,
 * where the real SDK shows its authorisation page, stands for the user agreeing and hands back a
 * token for the number, "cmcc:" + number + ":" + random id, which the user centre's replacement
 * reads the number from.
 */
public class AuthnHelper {

    private static final AuthnHelper INSTANCE = new AuthnHelper();
    private static volatile String phoneNumber;

    public static AuthnHelper getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Ignored here, unlike the real SDK.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /**
     * Both calls answer before returning; the real SDK answers later from the network.
     */
    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        String number = phoneNumber;
        listener.onGetTokenComplete(number == null || number.length() < 11 ? failure()
                : result("securityphone", number.substring(0, 3) + "****" + number.substring(number.length() - 4)));
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        String number = phoneNumber;
        listener.onGetTokenComplete(number == null || number.length() < 11 ? failure()
                : result("token", "cmcc:" + number + ":" + UUID.randomUUID()));
    }

    private static JSONObject result(String key, String value) {
        try {
            return new JSONObject().put("resultCode", "103000").put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject failure() {
        try {
            return new JSONObject().put("resultCode", "200010").put("desc", "未获取到本机号码");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
