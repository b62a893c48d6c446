/*
 * Shows a general web page in a WebView with its own title bar, a JS bridge, downloads handed to
 * other apps, and share SDK result forwarding. The starting URL comes from the intent. currentUrl
 * then follows each finished page, so a RefreshUserDataEvent can reload the current page with a
 * uid parameter added. needClearHistory ties that reload to the next onPageFinished, which clears
 * history so back does not return to pages from before the refresh. The activity registers with
 * EventBus in initView and unregisters in onDestroy, where it also destroys the WebView and
 * releases the share API.
 */
package com.zalbelor.commonreslib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.umeng.socialize.UMShareAPI;
import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.activity.FeedBack.FeedbackActivity;
import com.zalbelor.commonreslib.databinding.ActivityWebBinding;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.zalbelor.commonreslib.webview.WebViewJSBridge;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.NetSecurity;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ clsss describe：自定义WebView
 */

public class WebActivity extends BaseActivity<BaseViewModel, ActivityWebBinding> {
    private String url;
    /**
     * Starts as the intent URL and is replaced by the URL of each finished page. It is exposed
     * through getCurrentUrl and is the base of the refresh reload.
     */
    private String currentUrl;
    /**
     * Set by onRefreshUserDataEvent and reset to false by the next onPageFinished, so history is
     * cleared once per refresh.
     */
    private boolean needClearHistory = false;

    public String getCurrentUrl() {
        return currentUrl;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration lets onRefreshUserDataEvent receive events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        showContentView();
        setTitleVisible(false);
        // Hidden at start; onPageFinished shows it once the WebView can go back.
        binding.tvWebClose.setVisibility(View.GONE);

        url = getIntent().getStringExtra("url");
        currentUrl = url;
        // Exact match only; this one URL shows the feedback button that opens FeedbackActivity.
        if ("https://static.lender.example/static/common/app/appH5/enjoyTheLoan/questions/".equals(url)) {
            binding.tvWebOperation.setVisibility(View.VISIBLE);
            binding.tvWebOperation.setOnClickListener(view -> startActivity(new Intent(mContext, FeedbackActivity.class)));
        }
        binding.tvWebClose.setOnClickListener(view -> finish());
        binding.ivWebBack.setOnClickListener(view -> onBackPressed());

        initWebView();
    }

    public void showPopupWindow(PopupWindow popupWindow) {
        // Anchored to the binding root with zero offsets, so the popup sits at the bottom centre
        // of this screen.
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 在底部设置弹窗展示
    }

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
        }

        WebSettings webSettings = binding.webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);//缩放
        webSettings.setSupportZoom(true);//缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);


        //增加JS交互
        binding.webView.addJavascriptInterface(new WebViewJSBridge(this, binding.webView), "android");
        // Downloads are not handled in the WebView; the URL is handed to whatever app takes
        // ACTION_VIEW for it.
        binding.webView.setDownloadListener(
                (String url, String userAgent, String contentDisposition, String mimetype, long contentLength) -> {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                });
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logObject("重定向url = " + url);

                // Returning true keeps the WebView from loading the tel: URL; the service phone
                // dialog opens instead.
                if (url.contains("tel:")) {  // 手机拨号
                    ServerMobileDialog serverMobileDialog = new ServerMobileDialog(mContext);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            //开始加载页面
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.logObject("onPageFinished = " + url);
                // Tracking the last finished URL means a refresh reloads the page the user is on,
                // not the first one.
                currentUrl = url;

                binding.tvWebTitle.setText(view.getTitle());  // 动态获取h5页面的标题
                // Clearing history after the reload keeps only the current entry. With pages A
                // then B, a refresh reloads B, the history becomes just B, canGoBack is false and
                // the close button hides.
                if (needClearHistory) {
                    needClearHistory = false;
                    view.clearHistory();
                }

                if (view.canGoBack()) {
                    binding.tvWebClose.setVisibility(View.VISIBLE);
                } else {
                    binding.tvWebClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        binding.webView.loadUrl(url, buildHeaders());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserDataEvent(RefreshUserDataEvent event) {
        // Runs on the main thread through ThreadMode.MAIN and flags the next finished page for a
        // history clear.
        needClearHistory = true;
        // The uid is joined with "&", so currentUrl is expected to already carry a query string;
        // for example, page?x=1 becomes page?x=1&uid=<value>.
        binding.webView.loadUrl(currentUrl + "&uid=" + StaticParams.tempString, buildHeaders());
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class, every result is also passed to the UMShareAPI instance.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Tears down the WebView, releases the share API and unregisters from EventBus, matching
        // the register in initView.
        super.onDestroy();
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built again for each load, so the refresh reload picks up the current StaticParams auth and
     * identity values. The optional headers are added only when non-empty, and
     * encodeAccessTokenBefore runs before Device-Mac is formed.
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
