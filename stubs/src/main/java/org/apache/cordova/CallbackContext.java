/*
 * Stand-in for cordova-android's CallbackContext (with this fork's error(plugin, action, msg)):
 * replies sent to the page through the web view; after one that does not keep the callback,
 * later replies are dropped.
 */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallbackContext {
    private static final String LOG_TAG = "CordovaPlugin";

    private final String callbackId;
    protected CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void sendPluginResult(PluginResult pluginResult) {
        synchronized (this) {
            if (finished) {
                LOG.e(LOG_TAG, "Attempted to send a second callback for ID: " + callbackId);
                return;
            }
            finished = !pluginResult.getKeepCallback();
        }
        webView.sendPluginResult(pluginResult, callbackId);
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    public void success(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONArray message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    /**
     * Error naming the plugin's service and the action it failed on.
     */
    public void error(CordovaPlugin plugin, String action, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("service", plugin.getServiceName());
            error.put("action", action);
            error.put("message", message);
        } catch (JSONException e) {
            error(message);
            return;
        }
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, error));
    }
}
