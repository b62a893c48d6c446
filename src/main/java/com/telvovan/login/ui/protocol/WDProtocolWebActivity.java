/*
 * Hosts protocol pages in a Cordova web activity with a light status bar and a white toolbar with
 * a back icon. The package name is recorded in initView and reused as the user-agent tag and the
 * intent-filter host.
 */
package com.telvovan.login.ui.protocol;

import android.app.Activity;
import android.webkit.WebSettings;

import com.telvovan.autosystembar.SystemBarHelper;
import com.telvovan.login.R;
import com.telvovan.login.utils.LUtils;

import org.apache.cordova.BaseCordovaWebActivity;
import org.apache.cordova.CallbackContext;

/**
 * 协议webview
 */
public class WDProtocolWebActivity extends BaseCordovaWebActivity {

    public static final String PARAM_URL = "url";

    private String packetName;

    private SystemBarHelper systemBarHelper;


    @Override
    protected void init() {
        super.init();
        systemBarHelper = new SystemBarHelper.Builder().lightMode(true).into(this);
    }


    @Override
    protected void initCustomPlugin() {
        super.initCustomPlugin();
    }


    @Override
    protected void initView() {
        // packetName feeds both setUserAgent and getIntentFilterDataHostName. Until this line runs
        // it is null, and string concatenation would put the text null into the user agent.
        packetName = getPackageName();
        setTopLeftButton(R.drawable.wd_back_icon);
        setTitleColor(LUtils.getColor(R.color.wd_font_black));
        toolbar.setBackgroundColor(LUtils.getColor(R.color.wd_white));

    }

    @Override
    protected void loadWebUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void setUserAgent(WebSettings settings) {
        String orginalAgent = settings.getUserAgentString();
        // Keeps the WebView's default agent and appends a tag. For example, package
        // com.example.app appears in parentheses, followed by Cordova/1.0.0 at the end.
        String newAgent = orginalAgent + " NovaLend(CreditLoan/" + this.packetName + ")" + " Cordova/1.0.0";
        settings.setUserAgentString(newAgent);
    }

    @Override
    public String getIntentFilterDataHostName() {
        return this.packetName;
    }

    /**
     * This activity ignores tab-switch and backTo requests, and their callbackContext is never
     * answered.
     */
    @Override
    public void switchTab(Activity currentActivity, int position, String jumpPath, CallbackContext callbackContext) {

    }

    @Override
    public void backTo(Activity currentActivity, String jumpPath, CallbackContext callbackContext) {

    }

}
