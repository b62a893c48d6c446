package com.geetest.sdk;

import org.json.JSONObject;

/**
 * Stand-in for the Geetest GT3 SDK's configuration (the vendor AAR is not served): holds what the
 * app sets; only the listener and the API1 challenge are used by the stand-in flow.
 */
public class GT3ConfigBean {
    private int pattern;
    private boolean canceledOnTouchOutside;
    private boolean debug;
    private String lang;
    private int timeout;
    private int webviewTimeout;
    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    GT3Listener getListener() {
        return listener;
    }

    JSONObject getApi1Json() {
        return api1Json;
    }
}
