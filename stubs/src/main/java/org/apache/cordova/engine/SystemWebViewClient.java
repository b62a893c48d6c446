/*
 * Stand-in for cordova-android's SystemWebViewClient: lets plugins take over navigations and
 * reports load errors to the CordovaWebView.
 */
package org.apache.cordova.engine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SystemWebViewClient extends WebViewClient {
    protected final SystemWebViewEngine parentEngine;

    public SystemWebViewClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return parentEngine.client != null && parentEngine.client.onNavigationAttempt(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (parentEngine.client != null) {
            parentEngine.client.onReceivedError(errorCode, description, failingUrl);
        }
    }
}
