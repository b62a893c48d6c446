/*
 * Drives a GT3 captcha in custom-flow mode and checks its result with the login backend.
 * startVerify stores the listener and starts the flow. When the user taps the SDK button,
 * initCaptcha fetches challenge, gt, uuid and success, which go to the SDK as the API1 JSON before
 * getGeetest runs. When the user finishes, onDialogResult posts challenge, validate and seccode
 * with the stored uuid to validateCaptcha and shows the SDK's success or failed dialog; the SDK's
 * onSuccess then calls verifySuccess. destroy sets a flag so backend replies that arrive later are
 * ignored.
 */
package com.telvovan.login.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.telvovan.base.architecture.base.subscriber.ApiException;
import com.telvovan.base.architecture.utils.ApplicationUtils;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseMWResponse;
import com.telvovan.login.data.model.InitCaptchaBean;
import com.telvovan.login.data.model.ValidateCaptchaBean;
import com.telvovan.login.data.subscriber.SubscriberDefalt;

import org.json.JSONException;
import org.json.JSONObject;

public class JYVerify {

    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Set only by destroy; checked at the start of both backend onNext callbacks.
     */
    private boolean isDestroy;
    /**
     * Set from the initCaptcha reply and sent with the validation request, tying the two calls
     * together.
     */
    private String uuid;
    /**
     * Replaced on each startVerify; may be null, and every use checks for that.
     */
    private IJYListener listener;

    public JYVerify(Context context) {
        gt3GeetestUtils = new GT3GeetestUtils(context);
        gt3ConfigBean = new GT3ConfigBean();

        gt3ConfigBean.setPattern(1);
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // Debug mode follows the app's debug flag.
        gt3ConfigBean.setDebug(ApplicationUtils.isDebug());
        gt3ConfigBean.setLang(null);
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);

        // The listener is set before init, so init receives a config that already carries it.
        gt3ConfigBean.setListener(new JYGT3Listener());

        gt3GeetestUtils.init(gt3ConfigBean);
    }

    public void startVerify(IJYListener listener) {
        this.listener = listener;
        // Starts the custom flow; the backend init call waits for the SDK's button click.
        gt3GeetestUtils.startCustomFlow();
    }

    public void destroy() {
        // The SDK is torn down before the flag is set; requests already sent are not cancelled
        // here, and their onNext replies are dropped.
        gt3GeetestUtils.destory();
        isDestroy = true;
    }

    private class JYGT3Listener extends GT3Listener {

        @Override
        public void onApi1Result(String s) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onApi1Result: " + s);
        }

        @Override
        public void onDialogReady(String s) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onDialogReady: " + s);
        }

        @Override
        public void onDialogResult(String result) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onDialogResult: " + result);
            Gson gson = new Gson();
            // Gson parses the SDK result into the three fields the backend expects.
            ValidateCaptchaBean bean = gson.fromJson(result, ValidateCaptchaBean.class);
            LoginDataManager.getInstance().validateCaptcha(bean.getGeetest_challenge(), bean.getGeetest_validate(), bean.getGeetest_seccode(), uuid)
                    .subscribe(new SubscriberDefalt<BaseMWResponse>() {
                        @Override
                        public void onNext(@NonNull BaseMWResponse baseMWResponse) {
                            super.onNext(baseMWResponse);
                            // A reply after destroy is dropped so it never touches the torn-down
                            // SDK.
                            if (isDestroy) {
                                return;
                            }

                            if (baseMWResponse.isSuccess()) {
                                gt3GeetestUtils.showSuccessDialog();
                            } else {
                                gt3GeetestUtils.showFailedDialog();
                            }
                        }

                        @Override
                        public void onWrong(ApiException e) {
                            gt3GeetestUtils.showFailedDialog();
                        }
                    });
        }

        @Override
        public void onApi2Result(String s) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onApi2Result: " + s);
        }

        @Override
        public void onStatistics(String s) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onStatistics: " + s);
        }

        @Override
        public void onClosed(int i) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onClosed: " + i);
        }

        @Override
        public void onSuccess(String s) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onSuccess: " + s);
            // The listener learns of success only here, after the SDK reports it, not directly
            // from the backend reply.
            if (listener != null) {
                listener.verifySuccess();
            }
        }

        @Override
        public void onFailed(GT3ErrorBean errorBean) {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onFailed: " + errorBean.toString());
        }

        @Override
        public void onButtonClick() {
            Log.e("WD_LOGIN_SDK", "GT3BaseListener onButtonClick");
            // Each button tap fetches a fresh challenge from the backend.
            LoginDataManager.getInstance().initCaptcha().subscribe(new SubscriberDefalt<BaseMWResponse<InitCaptchaBean>>() {
                @Override
                public void onNext(@NonNull BaseMWResponse<InitCaptchaBean> baseMWResponse) {
                    super.onNext(baseMWResponse);

                    if (isDestroy) {
                        return;
                    }
                    if (listener != null) {
                        // The challenge goes to the listener before the SDK receives it.
                        listener.getChallenge(baseMWResponse.getData().getChallenge());
                    }
                    // Stored before the JSON is built, so onDialogResult sends the uuid of the
                    // latest challenge.
                    uuid = baseMWResponse.getData().getUuid();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("challenge", baseMWResponse.getData().getChallenge());
                        jsonObject.put("gt", baseMWResponse.getData().getGt());
                        jsonObject.put("uuid", baseMWResponse.getData().getUuid());
                        jsonObject.put("success", baseMWResponse.getData().getSuccess());

                        // The four values become the API1 result, and getGeetest then starts the
                        // captcha from them; a JSON error shows the failed dialog instead.
                        gt3ConfigBean.setApi1Json(jsonObject);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        gt3GeetestUtils.showFailedDialog();
                    }
                }

                @Override
                public void onWrong(ApiException e) {
                    gt3GeetestUtils.showFailedDialog();
                }
            });
        }
    }

    public interface IJYListener {
        void getChallenge(String challenge);

        void verifySuccess();
    }
}
