package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collections;

/**
 * A container as the app's own (ComCordovaWebActivity) is: loads its url with headers in initView.
 */
public class TestWebActivity extends BaseCordovaWebActivity {
    /**
     * Stays -1 until switchTab is called.
     */
    public int switchedTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The "Channel" header is what the container test checks.
        webView.loadUrl(getIntent().getStringExtra("url"), Collections.singletonMap("Channel", "8"));
    }

    @Override
    public String getIntentFilterDataHostName() {
        return getPackageName();
    }

    @Override
    public void switchTab(Activity activity, int index, String json, CallbackContext callbackContext) {
        switchedTab = index;
        callbackContext.success();
    }

    @Override
    public void backTo(Activity activity, String pageId, CallbackContext callbackContext) {
    }
}
