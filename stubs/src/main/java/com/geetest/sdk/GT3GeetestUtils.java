package com.geetest.sdk;

import org.json.JSONObject;

/**
 * Stand-in for the Geetest GT3 SDK (the vendor AAR is not served). It runs the custom flow
 * without a dialog, as if the user solved the puzzle: startCustomFlow reports the button tap;
 * getGeetest, once the app has set the challenge (API1 JSON), hands back the dialog result for it:
 * geetest_challenge = the challenge, geetest_validate = "validate-" + challenge,
 * geetest_seccode = validate + "|jordan". showSuccessDialog / showFailedDialog report the app's
 * verdict on that result.
 */
public class GT3GeetestUtils {

    private GT3ConfigBean config;
    private boolean destroyed;

    public GT3GeetestUtils(android.content.Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /**
     * Callbacks run on the caller's thread before return. The real SDK's come after its dialog and
     * network steps.
     */
    public void startCustomFlow() {
        if (!destroyed) {
            config.getListener().onButtonClick();
        }
    }

    public void getGeetest() {
        JSONObject api1 = config.getApi1Json();
        if (destroyed || api1 == null) {
            return;
        }
        GT3Listener listener = config.getListener();
        listener.onApi1Result(api1.toString());
        listener.onDialogReady("0");
        String challenge = api1.optString("challenge");
        String validate = "validate-" + challenge;
        try {
            JSONObject result = new JSONObject();
            result.put("geetest_challenge", challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", validate + "|jordan");
            listener.onDialogResult(result.toString());
        } catch (org.json.JSONException e) {
            listener.onFailed(new GT3ErrorBean("-1", e.getMessage()));
        }
    }

    public void showSuccessDialog() {
        if (!destroyed) {
            config.getListener().onSuccess("");
        }
    }

    public void showFailedDialog() {
        if (!destroyed) {
            config.getListener().onFailed(new GT3ErrorBean("-1", "verify failed"));
        }
    }

    public void destory() {
        destroyed = true;
    }
}
