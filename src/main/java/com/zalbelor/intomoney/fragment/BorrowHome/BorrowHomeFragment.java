package com.zalbelor.intomoney.fragment.BorrowHome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.modulebaiduai.activity.ChatActivity;
import com.telvovan.modulemicronloan.databinding.MicronActivityBorrowHomeBinding;
import com.telvovan.modulemicronloan.fragment.BorrowApply.BorrowApplyFragment;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.news.NewsViewActivity;
import com.zalbelor.intomoney.fragment.BorrowUncredit.BorrowCreditFragment;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.CreditAvailableBean;
import com.tortevex.resourcelib.model.event.ApplyResultOKEvent;
import com.tortevex.resourcelib.model.event.BorrowCompleteEvent;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.LogoutEvent;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.tortevex.resourcelib.model.event.BorrowApplyEvent;
import com.tortevex.resourcelib.model.event.BorrowHomeActionEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 借款首页 (tab 0): the title with the message and chat buttons, and BorrowCreditFragment in the
 * content area (logged in, with the auth status and credit of the product), made again on pull to
 * refresh, on login and logout, on the main refresh, once a limit is granted and once a loan is drawn; BorrowApplyFragment once the user goes on to borrow. Runs the BorrowHomeActionEvent actions its
 * children post.
 */
public class BorrowHomeFragment extends BaseFragment<BaseViewModel, MicronActivityBorrowHomeBinding> {

    /**
     * The args of the last full load, holding both auth status and credit. It is set only when the
     * credit call succeeds and stays until the next such success.
     */
    private Bundle creditArgs;

    @Override
    protected int layoutId() {
        return R.layout.micron_activity_borrow_home;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        showContentView();
        binding.tvBack.setVisibility(View.GONE);
        // Logged out, both buttons lead to login first.
        binding.ivNews.setOnClickListener(v -> onBorrowHomeActionEvent(new BorrowHomeActionEvent(
                StaticParams.isLogin ? BorrowHomeActionEvent.GOTO_NEWS : BorrowHomeActionEvent.GOTO_LOGIN)));
        binding.ivChat.setOnClickListener(v -> onBorrowHomeActionEvent(new BorrowHomeActionEvent(
                StaticParams.isLogin ? BorrowHomeActionEvent.GOTO_CHAT : BorrowHomeActionEvent.GOTO_LOGIN)));
        binding.ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh is marked complete at once, without waiting for the network calls
                // that showBorrowContent starts.
                showBorrowContent();
                frame.refreshComplete();
            }
        });
        showBorrowContent();
    }

    /**
     * Logged out, the plain borrow page; logged in, the page with the product's auth status and
     * credit (pid "4", as the borrow page and the apply screens use).
     */
    private void showBorrowContent() {
        // Logged out, no network call is made and the page gets empty args.
        if (!StaticParams.isLogin) {
            showContent(new BorrowCreditFragment(), new Bundle());
            return;
        }
        IServerApi api = ClientManager.getClient().create(IServerApi.class);
        // Auth status first, then credit. The credit call starts only after auth succeeds, and one
        // Bundle carries both results.
        api.getAuthStatus(StaticParams.tempString, "4")
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<AuthStatusBean>(this) {
                    @Override
                    public void onSuccess(AuthStatusBean authStatus) {
                        Bundle args = new Bundle();
                        args.putSerializable(StaticParams.AUTH_STATUS_BEAN_KEY, authStatus);
                        loadCredit(api, args);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                        // A failed auth call skips the credit call, and the page gets empty args.
                        showContent(new BorrowCreditFragment(), new Bundle());
                    }
                });
    }

    private void loadCredit(IServerApi api, Bundle args) {
        api.getCreditAvailable(StaticParams.tempString, "4")
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<CreditAvailableBean.Res>(this) {
                    @Override
                    public void onSuccess(CreditAvailableBean.Res credit) {
                        args.putSerializable(StaticParams.CREDIT_AVAILABLE_BEAN_KEY, credit);
                        // Only a full success updates creditArgs, which BorrowApplyFragment later
                        // receives.
                        creditArgs = args;
                        showContent(new BorrowCreditFragment(), args);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                        // A failed credit call still shows the page, with the auth status alone.
                        showContent(new BorrowCreditFragment(), args);
                    }
                });
    }

    private void showContent(android.support.v4.app.Fragment fragment, Bundle args) {
        // Network callbacks can arrive after the fragment is detached; they are dropped then.
        if (!isAdded()) return;
        fragment.setArguments(args);
        // The replace may come after state is saved; commitAllowingStateLoss lets it through
        // instead of throwing.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_home_content, fragment)
                .commitAllowingStateLoss();
    }

    /** The borrow page's button with credit available: the amount and term page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBorrowApplyEvent(BorrowApplyEvent event) {
        // If credit has never loaded, the apply page gets empty args.
        showContent(new BorrowApplyFragment(), creditArgs == null ? new Bundle() : creditArgs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        showBorrowContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        showBorrowContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyResultOKEvent(ApplyResultOKEvent event) {
        showBorrowContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBorrowCompleteEvent(BorrowCompleteEvent event) {
        showBorrowContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoToMainRefreshEvent(GoToMainRefreshEvent event) {
        showBorrowContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBorrowHomeActionEvent(BorrowHomeActionEvent event) {
        switch (event.getAction()) {
            case BorrowHomeActionEvent.GOTO_NEWS:
                startActivity(new Intent(mContext, NewsViewActivity.class));
                break;
            case BorrowHomeActionEvent.GOTO_LOGIN:
                // The news and chat buttons both record this same value before login.
                StaticParams.registerItem = StaticParams.BORROW_PAGE_MSG_CENTER_BUTTON;
                ActivityManager.login(mActivity);
                break;
            case BorrowHomeActionEvent.GOTO_CHAT:
                startActivity(new Intent(mContext, ChatActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
