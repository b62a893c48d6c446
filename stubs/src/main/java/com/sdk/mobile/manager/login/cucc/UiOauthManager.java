package com.sdk.mobile.manager.login.cucc;

import android.content.Context;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.UiConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served). The phone's own number is what the carrier network would tell: the test or the start sets
 * it with setPhoneNumber. login (pre-login) reports it masked (code 0) or fails when none is set;
 * openActivity, where the real SDK shows its page, stands for the user agreeing and hands back
 * {"accessCode": "cucc:" + number + ":" + random id}, which the user centre's replacement reads
 * the number from.
 */
public class UiOauthManager {

    private static final UiOauthManager INSTANCE = new UiOauthManager();
    private static volatile String phoneNumber;

    public static UiOauthManager getInstance(Context context) {
        return INSTANCE;
    }

    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    public void login(int timeout, CallBack callBack) {
        String number = phoneNumber;
        if (number == null || number.length() < 11) {
            callBack.onFailed(1, -1, "未获取到本机号码");
        } else {
            callBack.onSuccess(0, "成功", 0,
                    number.substring(0, 3) + "****" + number.substring(number.length() - 4), "");
        }
    }

    public void openActivity(UiConfig config, UiOauthListener listener) {
        String number = phoneNumber;
        String seq = UUID.randomUUID().toString();
        if (number == null || number.length() < 11) {
            listener.onFailed(new OauthResultMode(1, null, seq), new UiHandler());
            return;
        }
        try {
            JSONObject object = new JSONObject().put("accessCode", "cucc:" + number + ":" + UUID.randomUUID());
            listener.onSuccess(new OauthResultMode(0, object, seq), new UiHandler());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
