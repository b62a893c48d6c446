package com.telvovan.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.telvovan.login.CommonInfo;
import com.telvovan.ui.dialog.WDToast;

/**
 * <pre>
 * description:
 * 运营商：移动 (China Mobile's SDK shows its own authorisation page)
 * </pre>
 */
public class OneKeyLoginByCMCC extends OneKeyLoginBase {

    /**
     * The resultCode the China Mobile SDK reports on success; any other value is a failure.
     */
    private static final String RESULT_OK = "103000";

    public OneKeyLoginByCMCC(Context context) {
        super(context);
    }

    @Override
    public void init() {
        AuthnHelper.setDebugMode(CommonInfo.DEBUG_MODE);
    }

    @Override
    public void preLogin(PreLoginCallBack callBack) {
        // Reset before every check; the answer reaches only callBack, and a null callBack drops
        // it.
        CommonInfo.ONE_KEY_AVAILABLE = false;
        AuthnHelper.getInstance(context).getPhoneInfo(CommonInfo.CMCC_APP_ID, CommonInfo.CMCC_APP_KEY, json -> {
            Log.e("WD_LOGIN_SDK", "移动SDK-getPhoneInfo：" + json);
            if (callBack != null)
                callBack.onResult(RESULT_OK.equals(json.optString("resultCode")));
        });
    }

    @Override
    public void openAuthPage(Activity activity) {
        super.activity = activity;
        // Set before loginAuth so loginByToken sends them with the carrier token.
        operType = 3;
        appId = CommonInfo.CMCC_APP_ID;
        AuthnHelper.getInstance(context).loginAuth(CommonInfo.CMCC_APP_ID, CommonInfo.CMCC_APP_KEY, json -> {
            Log.e("WD_LOGIN_SDK", "移动SDK-loginAuth：" + json);
            if (RESULT_OK.equals(json.optString("resultCode"))) {
                loginByToken(json.optString("token"));
            } else {
                // The failing resultCode is shown to the user, along with a pointer to SMS-code
                // login.
                WDToast.showToast(context, "登录失败，请使用验证码登录【" + json.optString("resultCode") + "】");
            }
        });
    }
}
