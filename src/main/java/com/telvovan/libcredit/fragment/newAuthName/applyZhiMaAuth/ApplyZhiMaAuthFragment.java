/*
 * Loads an authorization page in a WebView and reports its outcome. initData passes the name and
 * ID card from the fragment arguments to requestZhimaAuth, which asks the server for the page
 * link, through linkZhimaCredit when both values are non-empty and through postZhimaLink
 * otherwise. The returned string goes through setUrl into initWebView, which configures the
 * WebView and loads the page with the headers from getHeaders. A redirect to the success callback
 * posts ZhimaSuccessEvent and RefreshUserDataEvent. A redirect to the failure callback hides the
 * WebView and shows the error layout with the decoded reason.
 */
package com.telvovan.libcredit.fragment.newAuthName.applyZhiMaAuth;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentFastApplyZhimaAuthBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSecurity;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.IntentConfig;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.model.event.ZhimaSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ApplyZhiMaAuthFragment extends BaseFragment<BaseViewModel, LibcreditFragmentFastApplyZhimaAuthBinding> {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_fast_apply_zhima_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null here. A missing key gives a null string, which sends the
        // request down the postZhimaLink branch.
        requestZhimaAuth(getArguments().getString(IntentConfig.USER_NAME), getArguments().getString(IntentConfig.ID_CARD));
    }

    /**
     * Makes the retry button finish the hosting activity; throttleFirst ignores further clicks for
     * 500 ms after each accepted one, so a double tap calls finish once.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        //关闭当前页面
        RxView.clicks(binding.retryButton)
                .compose(bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(view -> getActivity().finish());
    }

    /**
     * 获取芝麻信用link
     */
    public void requestZhimaAuth(String name, String idCard) {
        // Both values must be non-empty to use linkZhimaCredit; if either is null or empty,
        // postZhimaLink is called with StaticParams.tempString alone.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
            ClientManager.getClient()
                         .create(IServerApi.class)
                         .linkZhimaCredit(StaticParams.tempString, name, idCard)
                         .compose(bindToLifecycle())
                         .compose(RxUtils.rxSchedulerHelper(this))
                         .subscribe(new NetSubscriber() {
                             @Override
                             public void onSuccess(Object o) {
                                 // The success payload is cast to String, so the server result
                                 // must be the page link as a plain string.
                                 handleAuthUrl((String) o);
                             }

                             @Override
                             public void onFail(String errorCode, String msg) {
                                 // On failure only a toast is shown and no page is loaded.
                                 showToast(msg);
                             }

                             public void handleAuthUrl(String url) {
                                 setUrl(url);
                             }
                         });
        } else {
            ClientManager.getClient()
                         .create(IServerApi.class)
                         .postZhimaLink(StaticParams.tempString)
                         .compose(bindToLifecycle())
                         .compose(RxUtils.rxSchedulerHelper(this))
                         .subscribe(new NetSubscriber() {
                             @Override
                             public void onSuccess(Object o) {
                                 handleAuthUrl((String) o);
                             }

                             @Override
                             public void onFail(String errorCode, String msg) {
                                 showToast(msg);
                             }

                             public void handleAuthUrl(String url) {
                                 setUrl(url);
                             }
                         });
        }
    }

    /**
     * Last link received from the server; initWebView reads it when it calls loadUrl.
     */
    private String url;

    public void setUrl(String url) {
        // The field has to be assigned before initWebView runs, because loadUrl reads this.url
        // rather than taking a parameter.
        this.url = url;
        initWebView();
    }

    private void initWebView() {
        // 5.0以上允许第三方Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance()
                         .setAcceptThirdPartyCookies(binding.webView, true);
        }
        WebSettings ws = binding.webView.getSettings();
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setJavaScriptEnabled(true);
        ws.setDisplayZoomControls(false);
        ws.setAllowFileAccess(true); // 设置可以访问文件
        ws.setBuiltInZoomControls(true); // 设置启用内置缩放
        ws.setSupportZoom(true); // 设置支持缩放
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // isHandle changes only through the super call. After the callback URLs post their
                // events, the result still comes from super; only tel: links return true directly.
                boolean isHandle = false;
                LogUtil.logObject("重定向url -> " + url);
                // Callback URLs are recognised by substring, so the marker can appear anywhere in
                // the redirect URL.
                if (url.contains("callback.html?f=zhima&s=true")) {
                    EventBus.getDefault().post(new ZhimaSuccessEvent());
                    EventBus.getDefault().post(new RefreshUserDataEvent());
                } else if (url.contains("callback.html?f=zhima&s=false&msg=")) {
                    //返回的错误msg
                    String len[] = url.split("&s=false&msg=");
                    if (len.length >= 1) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.reasonText.setText("芝麻授信失败");
                        // Text after the msg= marker replaces the default reason. For example,
                        // "...&s=false&msg=abc%20d" splits into two parts and shows "abc d". When
                        // nothing follows the marker, split drops the trailing empty part, leaves
                        // one element and keeps the default text.
                        if (len.length > 1) {
                            try {
                                // UTF-8 is a charset every JVM must support, so the catch exists
                                // only because decode declares the checked exception.
                                binding.reasonText.setText(URLDecoder.decode(len[1], "UTF-8"));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (url.contains("tel:")) {
                    //客服电话
                    new ServerMobileDialog(mContext);
                    // Returning true stops the WebView from navigating to the tel: link itself.
                    return true;
                }
                if (!isHandle) {
                    isHandle = super.shouldOverrideUrlLoading(view, url);
                }
                return isHandle;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The content view is shown only once a page finishes loading, not when the link
                // arrives from the server.
                showContentView();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is never
                // displayed.
                handler.cancel();
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The extra headers go with this initial request.
        binding.webView.loadUrl(url, getHeaders());

    }

    /**
     * Builds the request headers for the page load. Keys-Identity and Authorization are added only
     * when their static values are not the empty string. Device-Mac has the form
     * "tag=<tag>;sign=<sign>", taken from NetSecurity.
     */
    private Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("accept", "application/json");
        headers.put("Device", "0");
        headers.put("Device-ID", Build.MODEL);
        if (!"".equals(StaticParams.identity)) {
            headers.put("Keys-Identity", StaticParams.identity);
        }
        headers.put("Device-Version", StaticParams.deviceVersion);
        // Runs before the tag and sign are read on the next line; those reads pass null rather
        // than mContext to getInstance.
        NetSecurity.getInstance(mContext).encodeAccessTokenBefore();
        headers.put("Device-Mac", "tag=" + NetSecurity.getInstance(null).getAccessTokenTag() + ";sign=" + NetSecurity.getInstance(null).getAccessTokenSign());
        headers.put("Channel", "8");
        if (!"".equals(StaticParams.auth)) {
            headers.put("Authorization", StaticParams.auth);
        }
        return headers;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Child views are removed before destroy, after the base class has run its own teardown.
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

}
