/*
 * Stand-in for cordova-android's CordovaWebView: a web view with its plugins.
 */
package org.apache.cordova;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

public interface CordovaWebView {

    void init(CordovaInterface cordova, List<PluginEntry> pluginEntries, CordovaPreferences preferences);

    boolean isInitialized();

    View getView();

    Context getContext();

    CordovaWebViewEngine getEngine();

    PluginManager getPluginManager();

    CordovaPreferences getPreferences();

    void loadUrl(String url);

    void loadUrlIntoView(String url, boolean recreatePlugins);

    void showWebPage(String url, boolean openExternal, boolean clearHistory, Map<String, Object> params);

    /**
     * Hands a plugin's reply to the page's callback callbackId.
     */
    void sendPluginResult(PluginResult cr, String callbackId);

    void handlePause(boolean keepRunning);

    void handleResume(boolean keepRunning);

    void handleStart();

    void handleStop();

    void handleDestroy();
}
