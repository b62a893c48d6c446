/*
 * Stand-in for cordova-android's SystemWebViewEngine: drives the tree's own SystemWebView,
 * binds it and exposes the page-side bridge (_cordovaNative).
 */
package org.apache.cordova.engine;

import android.content.Context;
import android.view.View;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginManager;

public class SystemWebViewEngine implements CordovaWebViewEngine {
    protected final SystemWebView webView;
    protected CordovaWebView parentWebView;
    protected CordovaInterface cordova;
    protected PluginManager pluginManager;
    protected CordovaWebViewEngine.Client client;

    public SystemWebViewEngine(Context context, CordovaPreferences preferences) {
        this(new SystemWebView(context));
    }

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
    }

    @Override
    public void init(CordovaWebView parentWebView, CordovaInterface cordova, Client client, PluginManager pluginManager) {
        this.parentWebView = parentWebView;
        this.cordova = cordova;
        this.client = client;
        this.pluginManager = pluginManager;
        webView.bindEngine(this, cordova);
        // Only JavaScript is turned on. cordova-android's init also sets DOM storage, file access
        // and the user agent from preferences.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new SystemExposedJsApi(cordova, pluginManager), "_cordovaNative");
    }

    @Override
    public CordovaWebView getCordovaWebView() {
        return parentWebView;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void evaluateJavascript(String js) {
        webView.evaluateJavascript(js, null);
    }

    @Override
    public void setPaused(boolean value) {
        if (value) {
            webView.onPause();
            webView.pauseTimers();
        } else {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void destroy() {
        webView.destroy();
    }
}
