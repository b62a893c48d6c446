package com.telvovan.libcredit.fragment.micron.FastApplyYunYingShangAuth;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.databinding.LibcreditFragmentFastApplyYunyingshangAuthBinding;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.model.event.YysSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.zalbelor.commonreslib.net.IServerApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 运营商授权: loads the carrier authorisation link in the web view; the page's callback
 * ("callback.html?f=yys&s=true", or s=false) ends the step with a YysSuccessEvent.
 */
public class FastApplyYunYingShangAuthFragment extends BaseFragment<BaseViewModel, LibcreditFragmentFastApplyYunyingshangAuthBinding> {

    @Override
    protected int layoutId() {
        return R.layout.libcredit_fragment_fast_apply_yunyingshang_auth;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        binding.setFragment(this);
        // Nothing is loaded into the web view until the link arrives. On failure only the message
        // is shown.
        ClientManager.getClient().create(IServerApi.class)
                .getCarrierLink(StaticParams.tempString)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>(this) {
                    @Override
                    public void onSuccess(String url) {
                        loadAuthPage(url);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void loadAuthPage(String url) {
        WebSettings ws = binding.webView.getSettings();
        // Settings and client are set before loadUrl, so the first page and every redirect go
        // through this client.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logObject("重定向url -> " + url);
                // Matched anywhere in the URL, and the s=true test runs first. Returning true
                // keeps the web view from loading the callback page.
                if (url.contains("callback.html?f=yys&s=true")) {
                    EventBus.getDefault().post(new YysSuccessEvent(true));
                    EventBus.getDefault().post(new RefreshUserDataEvent());
                    return true;
                } else if (url.contains("callback.html?f=yys&s=false")) {
                    // A failed authorisation posts no RefreshUserDataEvent.
                    EventBus.getDefault().post(new YysSuccessEvent(false));
                    return true;
                }
                // Any other URL is loaded by the web view itself.
                return false;
            }
        });
        binding.webView.loadUrl(url);
    }
}
