/*
 * Stand-in for cordova-android's CordovaWebViewEngine: the WebView behind a CordovaWebView.
 */
package org.apache.cordova;

import android.view.KeyEvent;
import android.view.View;

public interface CordovaWebViewEngine {

    void init(CordovaWebView parentWebView, CordovaInterface cordova, Client client, PluginManager pluginManager);

    CordovaWebView getCordovaWebView();

    View getView();

    void loadUrl(String url);

    /**
     * Runs script in the page (how replies reach the page's callbacks).
     */
    void evaluateJavascript(String js);

    void setPaused(boolean value);

    void destroy();

    /**
     * The engine's view; it answers to the CordovaWebView it belongs to.
     */
    interface EngineView {
        CordovaWebView getCordovaWebView();
    }

    /**
     * What the engine reports back to its CordovaWebView.
     */
    interface Client {
        /**
         * A non-null answer decides the key event.
         */
        Boolean onDispatchKeyEvent(KeyEvent event);

        /**
         * True when a plugin takes over the navigation.
         */
        boolean onNavigationAttempt(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);
    }
}
