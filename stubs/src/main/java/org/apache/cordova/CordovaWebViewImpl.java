/*
 * Stand-in for cordova-android's CordovaWebViewImpl: binds an engine to the plugins and sends
 * plugin replies to the page as cordova.callbackFromNative(id, ok, status, [message]) calls.
 */
package org.apache.cordova;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class CordovaWebViewImpl implements CordovaWebView {
    public static final String TAG = "CordovaWebViewImpl";

    private final CordovaWebViewEngine engine;
    private PluginManager pluginManager;
    private CordovaInterface cordova;
    private CordovaPreferences preferences;

    public CordovaWebViewImpl(CordovaWebViewEngine cordovaWebViewEngine) {
        this.engine = cordovaWebViewEngine;
    }

    public static CordovaWebViewEngine createEngine(Context context, CordovaPreferences preferences) {
        return new SystemWebViewEngine(context, preferences);
    }

    @Override
    public void init(CordovaInterface cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences) {
        if (this.cordova != null) {
            throw new IllegalStateException();
        }
        this.cordova = cordova;
        this.preferences = preferences;
        pluginManager = new PluginManager(this, cordova, pluginEntries);
        engine.init(this, cordova, new EngineClient(), pluginManager);
        pluginManager.init();
    }

    @Override
    public boolean isInitialized() {
        return cordova != null;
    }

    @Override
    public View getView() {
        return engine.getView();
    }

    @Override
    public Context getContext() {
        return engine.getView().getContext();
    }

    @Override
    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CordovaPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void loadUrl(String url) {
        loadUrlIntoView(url, true);
    }

    @Override
    public void loadUrlIntoView(String url, boolean recreatePlugins) {
        LOG.d(TAG, ">>> loadUrl(" + url + ")");
        // The recreatePlugins flag is ignored: this stub only logs and loads the URL, while
        // cordova-android's version re-initialises the plugin manager when the flag is true.
        engine.loadUrl(url);
    }

    @Override
    public void showWebPage(String url, boolean openExternal, boolean clearHistory, Map<String, Object> params) {
        if (openExternal) {
            cordova.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            loadUrlIntoView(url, true);
        }
    }

    @Override
    public void sendPluginResult(PluginResult cr, String callbackId) {
        // This stub runs the callback script directly on the UI thread, whereas cordova-android
        // puts plugin results in its native-to-JavaScript message queue.
        final String js = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ","
                + (cr.getStatus() == PluginResult.Status.OK) + "," + cr.getStatus().ordinal()
                + ",[" + cr.getMessage() + "]," + cr.getKeepCallback() + ");";
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                engine.evaluateJavascript(js);
            }
        });
    }

    @Override
    public void handlePause(boolean keepRunning) {
        // Plugins get no pause or resume call here, and the page gets no pause or resume event,
        // though cordova-android's version sends both.
        if (!keepRunning) {
            engine.setPaused(true);
        }
    }

    @Override
    public void handleResume(boolean keepRunning) {
        engine.setPaused(false);
    }

    @Override
    public void handleStart() {
        pluginManager.postMessage("onStart", null);
    }

    @Override
    public void handleStop() {
        pluginManager.postMessage("onStop", null);
    }

    @Override
    public void handleDestroy() {
        pluginManager.postMessage("onDestroy", null);
        engine.destroy();
    }

    protected class EngineClient implements CordovaWebViewEngine.Client {
        @Override
        public Boolean onDispatchKeyEvent(KeyEvent event) {
            return null;
        }

        @Override
        public boolean onNavigationAttempt(String url) {
            return pluginManager.onOverrideUrlLoading(url);
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            JSONObject data = new JSONObject();
            try {
                data.put("errorCode", errorCode);
                data.put("description", description);
                data.put("url", failingUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pluginManager.postMessage("onReceivedError", data);
        }
    }
}
