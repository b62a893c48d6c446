/*
 * Stand-in for cordova-android's CordovaPlugin, with this fork's mActivity and checkParamVaild.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    public CordovaWebView webView;
    public CordovaInterface cordova;
    protected Activity mActivity;
    private String serviceName;

    public final void privateInitialize(String serviceName, CordovaInterface cordova, CordovaWebView webView) {
        this.serviceName = serviceName;
        this.cordova = cordova;
        this.webView = webView;
        this.mActivity = cordova.getActivity();
        initialize(cordova, webView);
    }

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        return execute(action, new JSONArray(rawArgs), callbackContext);
    }

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Returns false at once. cordova-android wraps args in CordovaArgs and calls a third
        // execute, which returns false.
        return false;
    }

    /**
     * True when args has at least count entries; otherwise answers the page with an error.
     */
    public boolean checkParamVaild(JSONArray args, int count, CallbackContext callbackContext) {
        if (args == null || args.length() < count) {
            callbackContext.error("Exception: please input at least " + count + " args");
            return false;
        }
        return true;
    }

    /**
     * True when the plugin takes over the navigation to url.
     */
    public boolean onOverrideUrlLoading(String url) {
        return false;
    }

    public Object onMessage(String id, Object data) {
        return null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
