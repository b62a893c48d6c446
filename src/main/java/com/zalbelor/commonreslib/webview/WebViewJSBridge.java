package com.zalbelor.commonreslib.webview;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Object the H5 pages see as window.android. The pages' calls into it are not known here, so it
 * only holds the page's activity and web view.
 */
public class WebViewJSBridge {
    private final Activity activity;
    private final WebView webView;

    /**
     * Both references stay fixed for the bridge's life; neither is checked for null.
     */
    public WebViewJSBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
