/*
 * Opens a deposit or signing page in a WebView and watches its redirects to decide how to leave.
 * The page comes from the "url", "postData" and "from" intent extras. initData reads the extras
 * before initWebView sets up cookies, settings and clients, and only then loads the page. A
 * loading view stays up until a page finishes. A protocol callback URL either forwards to
 * DepositHandleActivity or returns RESULT_OK, depending on "from". A success URL posts
 * SignSuccessEvent and closes the screen.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositWeb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.deposit.DepositHandle.DepositHandleActivity;
import com.zalbelor.commonreslib.databinding.ActivityDepositWebBinding;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.resourcelib.model.event.SignSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class DepositWebActivity extends BaseActivity<BaseViewModel, ActivityDepositWebBinding> {

    private WebView webView;
    private String url;
    private String postData;//WebView POST提交的数据
    private String from;//来源页面；为空时回调后进入存管处理页，否则返回结果

    @Override
    protected int layoutId() {
        return R.layout.activity_deposit_web;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // The loader stays until onPageFinished calls showContentView.
        showLoadingView();
        webView = (WebView) findViewById(R.id.webview);
        url = getIntent().getStringExtra("url");
        postData = getIntent().getStringExtra("postData");
        from = getIntent().getStringExtra("from");
        initWebView();
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= 21) {
            // The third-party cookie setter exists only from API 21, hence the version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        WebSettings settings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only passive http resources such as images load inside an https page; active content
            // such as scripts does not.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//适应屏幕
        settings.setJavaScriptEnabled(true);
        // 不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setBuiltInZoomControls(true); //设置支持缩放
        settings.setSupportZoom(true); //设置出现缩放工具
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);//不保存用户名和密码

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logObject("重定向url -> " + url);

                // Matching is by substring, so hosts and query strings don't matter. Neither
                // branch returns early, so after finish() the method still reaches the default
                // return and lets the WebView load the URL.
                if (url.contains("v1/protocalDeduct/protocal/callback.html")) {
                    // With no "from" extra, the flow continues to DepositHandleActivity. With one,
                    // the caller started this screen for a result and gets RESULT_OK.
                    if (TextUtils.isEmpty(from)) {
                        Intent intent = new Intent(mContext, DepositHandleActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
                if (url.contains("loan/protocolDeduct/success.html")) {
                    EventBus.getDefault().post(new SignSuccessEvent());
                    finish();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs for every page that finishes, so the title follows navigation inside
                // the WebView.
                showContentView();
                setTitleName(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        LogUtil.logObject("WebView PostData : " + postData);
        // A non-empty postData is sent as a POST body to url, encoded with the platform default
        // charset. A null or empty value falls back to a GET load.
        if (postData != null && !"".equals(postData)) {
            webView.postUrl(url, postData.getBytes());
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the screen only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy() frees the WebView.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }
}
