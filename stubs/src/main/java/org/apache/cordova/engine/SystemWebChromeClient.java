/*
 * Stand-in for cordova-android's SystemWebChromeClient: the chrome client of a SystemWebView
 * bound to its engine.
 */
package org.apache.cordova.engine;

import android.webkit.WebChromeClient;

public class SystemWebChromeClient extends WebChromeClient {
    protected final SystemWebViewEngine parentEngine;

    public SystemWebChromeClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }
}
