/*
 * Opens an authorization page whose address comes from the url extra and loads it with app
 * identity and token headers. It then watches each navigation for result markers in the address. A
 * success callback sets RESULT_OK and closes, a failure callback forwards its message to
 * ZhiMaFailedActivity, and another flow's result page posts AuthSuccessEvent. The back arrow walks
 * web history before leaving.
 */
package com.telvovan.libcredit.activity;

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

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditActivityCreditWebBinding;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.zalbelor.commonreslib.webview.WebViewJSBridge;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.NetSecurity;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.resourcelib.model.event.AuthSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 授权页面
 */

public class WebCreditActivity extends BaseActivity<BaseViewModel, LibcreditActivityCreditWebBinding> {

    /**
     * 加载的链接地址
     */
    private String url;
    /**
     * 用于加载网页的
     */
    private WebView webView;

    @Override
    protected int layoutId() {
        return R.layout.libcredit_activity_credit_web;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {

        setTitleVisible(false);
        showContentView();

        // Kept in a field for setupWebView, onBackPressed and onDestroy. It is only assigned here,
        // which is why onDestroy checks it for null.
        webView = (WebView) findViewById(R.id.webview);
        // Hidden at start. onPageFinished shows it once the page has history to go back through.
        binding.tvWebClose.setVisibility(View.INVISIBLE);
        url = getIntent().getStringExtra("url");

        binding.tvWebClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivWebBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setupWebView();
    }

    /**
     * Maps the same two ids as the listeners set in initData: back goes through onBackPressed, and
     * close finishes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_web_back) {
            this.onBackPressed();
        } else if (id == R.id.tv_web_close) {
            finish();
        }

        super.onClick(v);
    }

    private void setupWebView() {
        // setAcceptThirdPartyCookies exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            // 允许第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Blocks plain HTTP sub-resources on an HTTPS page. This setting also needs API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);  // webview设置此属性后，直到页面渲染完毕调用onPageFinished()方法为止，webview想方设法把页面内容调整到大致刚好全屏显示
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);//设置此属性时, 允许 WebView 使用 File 协议
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        // Page scripts see the bridge under the global name android. It only reaches pages loaded
        // after this call, so it comes before loadUrl.
        webView.addJavascriptInterface(new WebViewJSBridge(this, webView), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean intercepted;
                LogUtil.logInfo("url -> " + url);
                // Each branch matches a marker substring anywhere in the address. Except for tel:
                // links, every branch falls through to the default handling below, even after
                // finish().
                if (url.contains("callback.html?f=zhima&s=true")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (url.contains("callback.html?f=zhima&s=false&msg=")) {
                    // Everything after the marker becomes the message, so for
                    // ...&s=false&msg=bad%20card, split[1] is bad%20card. With an empty msg, split
                    // drops the trailing empty string and leaves one element, so no failure screen
                    // opens.
                    String[] split = url.split("&s=false&msg=");
                    if (split.length > 1) {
                        Intent intent = new Intent(mContext, com.telvovan.libcredit.activity.ZhiMaFailedActivity.class);
                        intent.putExtra("message", split[1]);
                        startActivity(intent);
                    }
                    finish();
                } else if (url.contains("fed/fed/app.chsiAuth/0.0.1/auth.result.html")) {
                    // The type=0 variant posts nothing. Any other query posts AuthSuccessEvent
                    // with "3" and leaves the activity open.
                    if (!url.contains("fed/fed/app.chsiAuth/0.0.1/auth.result.html?type=0")) {
                        EventBus.getDefault().post(new AuthSuccessEvent("3"));
                    }
                } else if (url.contains("fed/fed/app.chsiAuth/0.0.1/auth.index.html")) {
                    finish();
                } else if (url.contains("contract/fadadaReturn?")) {
                    handleContractReturn(url);
                    finish();
                } else if (url.contains("tel:")) {
                    ServerMobileDialog serverMobileDialog = new ServerMobileDialog(mContext);
                    // Returning true consumes the tel: address, so the WebView does not try to
                    // load it.
                    return true;
                }
                intercepted = super.shouldOverrideUrlLoading(view, url);
                return intercepted;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The header shows the page's own title after each load, and the close button
                // tracks canGoBack.
                binding.tvWebTitle.setText(view.getTitle());
                if (view.canGoBack()) {
                    binding.tvWebClose.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWebClose.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Headers passed to loadUrl go with this request only. Links followed inside the page are
        // loaded without them.
        webView.loadUrl(url, buildHeaders());
    }

    private void handleContractReturn(String url) {
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first and leaves the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * 构建   webView加载使用的 头
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("accept", "application/json");
        map.put("Device", 0 + "");
        //设备渠道识别(android,ios)
        map.put("Device-ID", android.os.Build.MODEL);
        //设备识别ID(disk,ios)
        if (!"".equals(StaticParams.identity)) {
            map.put("Keys-Identity", StaticParams.identity);
        }
        //客户端身份标识
        map.put("Device-Version", StaticParams.deviceVersion);
        //dev 设备的Android操作系统版本号
        NetSecurity.getInstance(mContext).encodeAccessTokenBefore();
        map.put("Device-Mac", "tag=" + NetSecurity.getInstance(null).getAccessTokenTag() + ";sign=" + NetSecurity.getInstance(null).getAccessTokenSign());
        map.put("Channel", "8");
        if (!"".equals(StaticParams.auth)) {
            map.put("Authorization", StaticParams.auth);
        }
        return map;
    }

}
