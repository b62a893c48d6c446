/*
 * Chooses which child fragment fills fl_content on the month repayment page: a logged-out page, a
 * page asking for name and ID when the cached user info lacks either, or the real repayment list.
 * The choice is made in initData. It is made again on EventBus events for logout, login, a
 * successful user-info load from the repayment or main-refresh sources, and completed name
 * authentication. Subscription starts in initView and ends in onDestroy.
 */
package com.zalbelor.intomoney.fragment.repayment.repaymentMonth;

import android.os.Bundle;
import android.text.TextUtils;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentRepaymentMonthBinding;
import com.telvovan.libcredit.utils.FragmentUtils;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.zalbelor.intomoney.fragment.repayment.repaymentReal.RepaymentRealFragment;
import com.zalbelor.intomoney.fragment.repayment.repaymentUnLogin.RepaymentUnLoginFragment;
import com.zalbelor.intomoney.fragment.repayment.repaymentUnName.RepaymentUnNameFragment;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.resourcelib.model.event.AllNameAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.GetUserInfoEvent;
import com.tortevex.resourcelib.model.event.LogoutEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepaymentMonthFragment extends BaseFragment<BaseViewModel,FragmentRepaymentMonthBinding> {
    @Override
    protected int layoutId() {
        return R.layout.fragment_repayment_month;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // When logged in, StaticParams.cachedUserInfo must be non-null. TextUtils.isEmpty counts
        // both null and "" as missing, so a user with a name but no ID card still gets the name
        // page.
        if (!StaticParams.isLogin) {
            showRepaymentUnLogin();
        } else {
            if (TextUtils.isEmpty(StaticParams.cachedUserInfo.getUname())
                    ||TextUtils.isEmpty(StaticParams.cachedUserInfo.getIdcard())){
                showRepaymentUnName();
            }else {
                showRepaymentReal();
            }

        }
    }

    /**
     * Each show method puts a fragment class into fl_content through the child fragment manager
     * with no arguments, so the page swaps without touching the parent pager.
     */
    public void showRepaymentUnLogin(){
        FragmentUtils.addFragment(getChildFragmentManager(), RepaymentUnLoginFragment.class,
                R.id.fl_content,null);
    }
    public void showRepaymentUnName(){
        FragmentUtils.addFragment(getChildFragmentManager(), RepaymentUnNameFragment.class,
                R.id.fl_content,null);
    }
    public void showRepaymentReal(){
        LogUtil.logObject("showRepaymentReal");
        FragmentUtils.addFragment(getChildFragmentManager(), RepaymentRealFragment.class,
                R.id.fl_content,null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent){
        showRepaymentUnLogin();
    }

    /**
     * Same name and ID check as initData, but it skips the isLogin test and expects cachedUserInfo
     * to be set already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent){
        if (TextUtils.isEmpty(StaticParams.cachedUserInfo.getUname())
                ||TextUtils.isEmpty(StaticParams.cachedUserInfo.getIdcard())){
            showRepaymentUnName();
        }else {
            showRepaymentReal();
        }
    }

    /**
     * Reruns the full selection in initData only for successful loads from the repayment or
     * main-refresh sources. Loading, failure and events from other sources are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfoEvent(GetUserInfoEvent getUserInfoEvent){
        if (GetUserInfoEvent.TYPE_SUCCESS==getUserInfoEvent.getTypeStauts()
                &&(GetUserInfoEvent.TYPE_FROM_REPAYMENT ==getUserInfoEvent.getTypeFrom()
                ||GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT ==getUserInfoEvent.getTypeFrom() )) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllAuthSuccessEvent(AllNameAuthSuccessEvent allNameAuthSuccessEvent){
        // Completed name authentication goes straight to the real list without rechecking the
        // cached name and ID.
        showRepaymentReal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
