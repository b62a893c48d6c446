/*
 * Page-side bridge of the Cordova stand-in: the page's cordova.exec calls
 * _cordovaNative.exec(service, action, callbackId, argsJson); the call runs on the UI thread.
 */
package org.apache.cordova.engine;

import android.webkit.JavascriptInterface;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginManager;

class SystemExposedJsApi {
    private final CordovaInterface cordova;
    private final PluginManager pluginManager;

    SystemExposedJsApi(CordovaInterface cordova, PluginManager pluginManager) {
        this.cordova = cordova;
        this.pluginManager = pluginManager;
    }

    @JavascriptInterface
    public void exec(final String service, final String action, final String callbackId, final String arguments) {
        // cordova-android runs exec directly on the bridge thread and returns the queued results.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pluginManager.exec(service, action, callbackId, arguments);
            }
        });
    }
}
