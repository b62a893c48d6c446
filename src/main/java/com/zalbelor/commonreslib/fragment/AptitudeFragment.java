package com.zalbelor.commonreslib.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.FragmentAptitudeBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.commonreslib.view.ServerMobileDialog;
import com.zalbelor.commonreslib.webview.WebViewJSBridge;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSecurity;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.NoReadNewsBean;
import com.tortevex.resourcelib.model.event.BorrowHomeActionEvent;
import com.tortevex.resourcelib.model.event.RefreshNewsDataEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class AptitudeFragment extends BaseFragment<BaseViewModel, FragmentAptitudeBinding> {

    private QBadgeView badgeView;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        badgeView = new QBadgeView(getActivity());
        showContentView();
        initWebView();

        binding.ivNews.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StaticParams.isLogin) {
                            EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_NEWS));
                        } else {
                            EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_LOGIN));
                        }
                    }
                }
        );

        binding.ivChat.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StaticParams.isLogin) {
                            EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_CHAT));
                        } else {
                            EventBus.getDefault().post(new BorrowHomeActionEvent(BorrowHomeActionEvent.GOTO_LOGIN));
                        }
                    }
                }
        );


        binding.tvBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.webView.canGoBack())
                            binding.webView.goBack();
                    }
                }
        );

        binding.ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                binding.ptrFrame.refreshComplete();
                EventBus.getDefault().post(new RefreshNewsDataEvent());
                EventBus.getDefault().post(new RefreshUserDataEvent());
                loadUnreadCount();
            }
        });

        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (binding.webView.getScrollY() <= 0) {
                            binding.ptrFrame.setEnabled(true);
                        } else {
                            binding.ptrFrame.setEnabled(false);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_aptitude;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }

    public String url = CoreConstants.getNewLoanMarketUrl();

    private void initWebView() {
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        }
        WebSettings webSettings = binding.webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //初始化缩放比例，全屏显示
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);

        binding.webView.addJavascriptInterface(new WebViewJSBridge(getActivity(), binding.webView), "android");

        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logObject("重定向url = " + url);
                if (url.contains("tel:")) {
                    new ServerMobileDialog(mContext);
                    return true;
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
                LogUtil.logObject("onPageFinished = " + url);

                if (view.canGoBack())
                    binding.tvBack.setVisibility(View.VISIBLE);
                else
                    binding.tvBack.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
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

    private Map<String, String> buildHeaders() {
        Map<String, String> result = new HashMap<>();
        result.put("accept", "application/json");
        result.put("Device", "0");
        result.put("Device-ID", Build.MODEL);
        if (!"".equals(StaticParams.identity)) {
            result.put("Keys-Identity", StaticParams.identity);
        }
        result.put("Device-Version", StaticParams.deviceVersion);

        NetSecurity.getInstance(mContext).encodeAccessTokenBefore();
        result.put("Device-Mac", "tag=" + NetSecurity.getInstance(null).getAccessTokenTag() + ";sign=" + NetSecurity.getInstance(null).getAccessTokenSign());
        result.put("Channel", "8");

        if (!"".equals(StaticParams.auth)) {
            result.put("Authorization", StaticParams.auth);
        }
        return result;
    }


    public void loadUnreadCount() {
        if (StaticParams.isLogin)
            ClientManager.getClient().create(IServerApi.class).getUnreadNews(StaticParams.tempString)
                    .compose(this.bindToLifecycle())
                    .compose(RxUtils.rxSchedulerHelper(this))
                    .subscribe(new NetSubscriber() {

                        @Override
                        public void onSuccess(Object o) {
                            showUnreadCount((List<NoReadNewsBean>) o);
                        }

                        @Override
                        public void onFail(String code, String msg) {

                        }

                        public void showUnreadCount(List<NoReadNewsBean> list) {
                            int total = 0;
                            for (NoReadNewsBean bean : list) {
                                total += bean.getTotal();
                            }
                            badgeView.bindTarget(binding.ivNews)
                                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                                    .setBadgePadding(1f, true)
                                    .setGravityOffset(5f, 5f, true)
                                    .setShowShadow(false)
                                    .setBadgeNumber(total);
                        }
                    });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNewsDataEvent(RefreshNewsDataEvent event) {
        loadUnreadCount();
    }
}
