/*
 * Shows a help-center page in a plain WebView with a custom title bar. The bar takes the page's
 * title, and its close button shows only while the WebView has history. initData reads the intent
 * URL, adds a feedback button for one fixed URL, wires the bar buttons, then calls initWebView.
 * initWebView sets up the settings, a JS bridge and the clients, then loads the URL with the same
 * device and auth headers as the other web screens. A loading view stays up until the first
 * onPageFinished. Back steps through the WebView history before leaving the activity.
 */
package com.zalbelor.commonreslib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.FeedBack.FeedbackActivity;
import com.zalbelor.commonreslib.databinding.ActivityHelpWebBinding;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.zalbelor.commonreslib.webview.WebViewJSBridge;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.NetSecurity;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.HashMap;
import java.util.Map;

/**
 * @ clsss describe：帮助中心
 */

public class HelpWebActivity extends BaseActivity<BaseViewModel, ActivityHelpWebBinding> {
    private String url;
    /**
     * Found with findViewById rather than through the binding. It is set in initData before
     * initWebView, onBackPressed and onDestroy use it.
     */
    private WebView webView;

    @Override
    protected int layoutId() {
        return R.layout.activity_help_web;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // The loading view stays up until onPageFinished calls showContentView.
        showLoadingView();
        webView = (WebView) findViewById(R.id.webview);
        setTitleVisible(false);
        // Hidden at start; onPageFinished shows it once there is history to go back through.
        binding.closeView.setVisibility(View.INVISIBLE);

        url = getIntent().getStringExtra("url");
        // Exact string match, so only this one URL gets the feedback button that opens
        // FeedbackActivity. A URL with an extra query or a missing slash does not.
        if ("https://static.lender.example/static/common/app/appH5/enjoyTheLoan/questions/".equals(url)) {
            binding.operationView.setVisibility(View.VISIBLE);
            binding.operationView.setOnClickListener(view -> startActivity(new Intent(mContext, FeedbackActivity.class)));
        }
        binding.closeView.setOnClickListener(view -> finish());
        binding.backView.setOnClickListener(view -> onBackPressed());

        initWebView();
    }

    @Override
    public void onClick(View view){
        // Handles the back and close ids for views that route their clicks here, then passes the
        // view on to the base class.
        int id = view.getId();
        if (id == R.id.iv_web_back) {
            onBackPressed();
        } else if (id == R.id.tv_web_close) {
            finish();
        }
        super.onClick(view);
    }
    private void initWebView(){
        // Third-party cookies can be enabled per WebView only from API 21; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= 21 ) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, HTTP subresources are never loaded into HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);

        webSettings.setBuiltInZoomControls(true);

        webSettings.setSupportZoom(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSavePassword(false);

        // Exposes WebViewJSBridge to page scripts under the name "android", so pages reach it as
        // window.android.
        webView.addJavascriptInterface(new WebViewJSBridge(this,webView),"android");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url1){
               // Any URL containing "tel:" is consumed here and opens the service phone dialog
               // instead of loading; other URLs get the default handling.
               if (url1.contains("tel:")){
                   ServerMobileDialog serverMobileDialog = new ServerMobileDialog(mContext);
                   return true;
               } else {
                   return super.shouldOverrideUrlLoading(view, url1);
               }
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url){
                super.onPageFinished(view,url);
                showContentView();
                binding.titleView.setText(view.getTitle());
                // Checked after every page load. After following one link, canGoBack is true and
                // the close button appears; back on the first page it hides again.
                if (view.canGoBack()){
                    binding.closeView.setVisibility(View.VISIBLE);
                } else {
                    binding.closeView.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The extra headers are attached to this loadUrl request.
        webView.loadUrl(url,buildHeaders());
    }
    @Override
    public void onBackPressed(){
        // Steps back through page history first and leaves the activity only when no history
        // remains.
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Runs after the base teardown; it detaches child views and destroys the WebView if one
        // was found.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
    /**
     * Same header set as the other web screens. Optional identity and auth are added only when
     * non-empty, and encodeAccessTokenBefore runs before the tag and sign are read into
     * Device-Mac.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("accept", "application/json");
        map.put("Device", "0");
        map.put("Device-ID", android.os.Build.MODEL);
        if (!"".equals(StaticParams.identity)) {
            map.put("Keys-Identity", StaticParams.identity);
        }
        map.put("Device-Version", StaticParams.deviceVersion);
        NetSecurity.getInstance(mContext).encodeAccessTokenBefore();
        map.put("Device-Mac", "tag=" + NetSecurity.getInstance(null).getAccessTokenTag() + ";" + "sign=" + NetSecurity.getInstance(null).getAccessTokenSign());
        map.put("Channel", "8");
        if (!"".equals(StaticParams.auth)) {
            map.put("Authorization", StaticParams.auth);
        }
        return map;
    }
}
