/*
 * Implements one-key login through the telecom operator's CtAuth SDK. init must run first: it
 * registers the app ID and secret, and in debug mode it attaches a logger that sends the SDK's
 * traces to Log.e. preLogin clears the global availability flag and starts an asynchronous
 * pre-login. Its listener parses the nested JSON result, stores the masked number and accessCode
 * in the static fields, and then reports success to the callback. openAuthPage launches
 * WDOneKeyLoginActivity from the caller's activity.
 */
package com.telvovan.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.TraceLogger;

import com.telvovan.login.CommonInfo;
import com.telvovan.login.ui.onekey.WDOneKeyLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * description:
 * 运营商：电信
 * </pre>
 */

public class OneKeyLoginByCTCC extends OneKeyLoginBase {

    /**
     * Static and shared across instances. It is overwritten only by a successful pre-login, so a
     * failed attempt leaves the previous number and accessCode in place.
     */
    public static String mobileNumber;
    public static String accessCode;

    public OneKeyLoginByCTCC(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Outside debug mode the logger stays null and is handed to the SDK as null.
        TraceLogger logger = null;
        if (CommonInfo.DEBUG_MODE) {
            logger = new TraceLogger() {

                @Override
                public void info(String cls, String method) {
                    Log.e("WD_LOGIN_SDK", "电信SDK-TraceLogger-cls：s = " + cls + " , method = " + method);
                }

                @Override
                public void debug(String cls, String method) {
                    Log.e("WD_LOGIN_SDK", "电信SDK-TraceLogger-debug：cls = " + cls + " , method = " + method);
                }

                @Override
                public void warn(String cls, String method, Throwable throwable) {
                    Log.e("WD_LOGIN_SDK", "电信SDK-TraceLogger-warn：cls = " + cls + " , method = " + method + " , throwable = " + throwable.getMessage());
                }
            };
        }
        CtAuth.getInstance().init(context, CommonInfo.CTCC_APP_ID, CommonInfo.CTCC_APP_SECRET, logger);
    }

    @Override
    public void preLogin(PreLoginCallBack callBack) {
        // Cleared before the request is sent, so the one-key option reads as unavailable while the
        // request is pending. Only the caller's callback can set it to true again.
        CommonInfo.ONE_KEY_AVAILABLE = false;

        CtAuth.getInstance().requestPreLogin(null, new ResultListener() {
            @Override
            public void onResult(String result) {
                if (CommonInfo.DEBUG_MODE)
                    Log.e("WD_LOGIN_SDK", "电信SDK-requestPreLogin-onResult：result = " + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when "result" is absent, which counts as success below;
                    // parsing "data" then fails and the callback gets a single call with false.
                    int resultCode = jsonObject.optInt("result");
                    String data = jsonObject.optString("data");

                    //{"data":"{\"number\":\"...\",\"accessCode\":\"...\"}","result":0}
                    if (resultCode == 0) {
                        // The "data" field holds a JSON string rather than an object, so it is
                        // parsed a second time. On a non-zero result code it is never parsed.
                        JSONObject jsonObject2 = new JSONObject(data);
                        mobileNumber = jsonObject2.optString("number");
                        accessCode = jsonObject2.optString("accessCode");
                    }
                    // Number and accessCode are stored before the callback fires, so a listener
                    // reading them right away sees the new values.
                    if (callBack != null)
                        callBack.onResult(resultCode == 0);
                } catch (JSONException e) {
                    // A malformed outer or inner JSON reports false, so the callback fires exactly
                    // once on every path.
                    e.printStackTrace();
                    if (callBack != null)
                        callBack.onResult(false);
                }
            }
        });

    }

    @Override
    public void openAuthPage(Activity activity) {
        // The intent uses the stored context, but it is started from the given activity so the
        // page opens on top of the caller.
        Intent intent = new Intent(context, WDOneKeyLoginActivity.class);
        activity.startActivity(intent);
    }

}
