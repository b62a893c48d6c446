/*
 * Shows the user's profile page and a set of entries that open loan, repayment, bank card, coupon,
 * help, about and settings screens, sending logged-out users to login for most of them. User data
 * is not fetched here: refreshUserInfo asks MainActivity to load it, and the outcome comes back as
 * a GetUserInfoEvent over EventBus, which on success fills the views from
 * StaticParams.cachedUserInfo. The fragment registers with EventBus in initView and unregisters in
 * onDestroy. Pull-to-refresh, the name-auth and depository success events and logout all lead back
 * to refreshUserInfo.
 */
package com.zalbelor.intomoney.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.FragmentMineBinding;
import com.telvovan.modulebaiduai.activity.ChatActivity;
import com.zalbelor.commonreslib.activity.HomeBankCardActivity;
import com.zalbelor.commonreslib.activity.LoanHistory.LoanHistoryActivity;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.activity.deposit.AddBank.AddBankActivity;
import com.zalbelor.commonreslib.activity.deposit.MyBank.MyBankActivity;
import com.zalbelor.commonreslib.activity.repayment.repaymentHistory.RepaymentHistoryActivity;
import com.zalbelor.intomoney.activity.concession.MyConcessionActivity;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.zalbelor.intomoney.activity.my.Setting.SettingActivity;
import com.zalbelor.intomoney.utils.ActivityManager;
import com.tortevex.corelib.base.BaseFragment;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.resourcelib.model.event.AllNameAuthSuccessEvent;
import com.tortevex.resourcelib.model.event.DepositoryOKEvent;
import com.tortevex.resourcelib.model.event.GetUserInfoEvent;
import com.tortevex.resourcelib.model.event.LogoutEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;
import com.tortevex.resourcelib.utils.StringUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<BaseViewModel, FragmentMineBinding> implements View.OnClickListener {

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this must run once per instance.
        EventBus.getDefault().register(this);  //注册
    }

    @Override
    protected void initData() {
        showContentView();
        // switchUserStatus picks the visible header from the login flag and then starts a
        // user-info load.
        switchUserStatus();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        binding.loginRegOut.tvLogin.setOnClickListener(this);
        binding.rlYouhui.setOnClickListener(this);
        binding.rlInvite.setOnClickListener(this);
        binding.llBorrowRecord.setOnClickListener(this);
        binding.llRepaymentRecord.setOnClickListener(this);
        binding.rlBorrowHelp.setOnClickListener(this);
        binding.rlKnowus.setOnClickListener(this);
        binding.rlSetting.setOnClickListener(this);
        binding.rlBank.setOnClickListener(this);
        binding.btnUpdate.setOnClickListener(this);
        // The spinner is stopped at once and the load started; the event handlers call
        // refreshComplete again when the result arrives.
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                binding.refreshLayout.refreshComplete();
                refreshUserInfo();
            }
        });
        // The base-address button is hidden after its listener is attached, so its dialog cannot
        // be opened while it stays hidden.
        binding.btnUpdate.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 修改ip
            case R.id.btn_update: {
                // The dialog is prefilled with the current base URL; a non-empty trimmed entry is
                // saved under "key_app_base_url" in SpfUtils and applied to CUtils at once, while
                // an empty one only shows a toast and changes nothing.
                EditText editText = new EditText(mContext);
                editText.setText(CUtils.getBaseUrl());
                new AlertDialog.Builder(mContext).setTitle("修改ip").setView(editText).setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                showToast("请输入ip");
                            } else {
                                SpfUtils.getInstance().putString("key_app_base_url", editText.getText().toString().trim());
                                CUtils.setBaseUrl(editText.getText().toString().trim());
                                showToast("修改成功");
                            }
                        }).show();
                break;
            }
            //借款记录
            case R.id.ll_borrow_record:
                // Each gated entry breaks out right after starting its screen, so only the
                // logged-out case reaches gotoLogin below.
                if (StaticParams.isLogin) {
                    startActivity(new Intent(mContext, LoanHistoryActivity.class));
                    break;
                }
                gotoLogin();
                break;
            //还款记录
            case R.id.ll_repayment_record:
                if (StaticParams.isLogin) {
                    startActivity(new Intent(mContext, RepaymentHistoryActivity.class));
                    break;
                }
                gotoLogin();
                break;
            //银行卡
            case R.id.rl_bank:
                openBankCard();
                break;
            // 借款帮助
            case R.id.rl_borrow_help:
                if (StaticParams.isLogin) {
                    startActivity(new Intent(mContext, ChatActivity.class));
                    break;
                }
                // Unlike gotoLogin, this entry records "otherPage" as the register item before
                // opening login.
                StaticParams.registerItem = "otherPage";
                ActivityManager.login(getActivity());
                break;
            //帮助中心
            case R.id.rl_invite:
                if (!StaticParams.isLogin) {
                    gotoLogin();
                    break;
                }
                startActivity(new Intent(mContext, WebActivity.class).putExtra("url", CoreConstants.QUESTIONS_URL));
                break;
            // About-us opens without any login check.
            case R.id.rl_knowus: {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", CoreConstants.getAboutUsUrl());
                startActivity(intent);
                break;
            }
            //设置
            case R.id.rl_setting:
                if (StaticParams.isLogin) {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                }
                gotoLogin();
                break;
            //优惠券
            case R.id.rl_youhui:
                if (StaticParams.isLogin) {
                    startActivity(new Intent(mContext, MyConcessionActivity.class));
                    break;
                }
                gotoLogin();
                break;
            case R.id.tv_login:
                gotoLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Card status "-1" with a bank number other than the empty string opens MyBankActivity;
     * otherwise a user with both name and ID card opens AddBankActivity, and anyone else starts at
     * HomeBankCardActivity. For example, a user with a name and ID but a card status other than
     * "-1" lands on AddBankActivity.
     */
    private void openBankCard() {
        if (StaticParams.isLogin) {
            // 已绑卡直接进入我的银行卡
            if ("-1".equals(StaticParams.cachedUserInfo.getCardStatus()) && !"".equals(StaticParams.cachedUserInfo.getBankno())) {
                startActivity(new Intent(mContext, MyBankActivity.class));
            } else if (!TextUtils.isEmpty(StaticParams.cachedUserInfo.getUname()) && !TextUtils.isEmpty(StaticParams.cachedUserInfo.getIdcard())) {
                startActivity(new Intent(mContext, AddBankActivity.class));
            } else {
                startActivity(new Intent(mContext, HomeBankCardActivity.class));
            }
        } else {
            gotoLogin();
        }
    }

    /**
     * Shared by most gated entries; it records "minePage" in StaticParams.registerItem before
     * opening the login screen.
     */
    private void gotoLogin() {
        StaticParams.registerItem = "minePage";
        ActivityManager.login(mActivity);       //登录界面
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        ((MainActivity) getActivity()).loadUserInfo(GetUserInfoEvent.TYPE_FROM_MY);
    }

    /**
     * Shows the logged-in or logged-out header from StaticParams.isLogin, clearing the bank label
     * when logged out, then requests a user-info load in both cases, including after a logout
     * event.
     */
    private void switchUserStatus() {
        if (StaticParams.isLogin) {
            binding.loginReg.getRoot().setVisibility(View.VISIBLE);
            binding.loginRegOut.getRoot().setVisibility(View.GONE);
        } else {
            //未登录状态
            binding.tvAddBank.setText("");
            binding.loginRegOut.getRoot().setVisibility(View.VISIBLE);
            binding.loginReg.getRoot().setVisibility(View.GONE);
        }
        refreshUserInfo();
    }

    //更新用户数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetUserInfoEvent getUserInfoEvent) {
        // Only results tagged as coming from this page or from GOTOMAINREFRESHEVENT are handled:
        // loading just keeps the content visible, success fills the views through showUserInfo,
        // and no-network or failure stop the refresh spinner without touching the displayed data.
        if (GetUserInfoEvent.TYPE_LOADING == getUserInfoEvent.getTypeStauts() && (GetUserInfoEvent.TYPE_FROM_MY == getUserInfoEvent.getTypeFrom()
                || GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT == getUserInfoEvent.getTypeFrom())) {
            showContentView();
        } else if (GetUserInfoEvent.TYPE_SUCCESS == getUserInfoEvent.getTypeStauts() && (GetUserInfoEvent.TYPE_FROM_MY == getUserInfoEvent.getTypeFrom()
                || GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT == getUserInfoEvent.getTypeFrom())) {
            showContentView();
            showUserInfo();
        } else if (GetUserInfoEvent.TYPE_NO_NET == getUserInfoEvent.getTypeStauts() && (GetUserInfoEvent.TYPE_FROM_MY == getUserInfoEvent.getTypeFrom()
                || GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT == getUserInfoEvent.getTypeFrom())) {
            showContentView();
            binding.refreshLayout.refreshComplete();
        } else if (GetUserInfoEvent.TYPE_FAILED == getUserInfoEvent.getTypeStauts() && (GetUserInfoEvent.TYPE_FROM_MY == getUserInfoEvent.getTypeFrom()
                || GetUserInfoEvent.TYPE_FROM_GOTOMAINREFRESHEVENT == getUserInfoEvent.getTypeFrom())) {
            showContentView();
            binding.refreshLayout.refreshComplete();
        }
    }

    /**
     * Both success events only trigger a fresh user-info load; the views change when the resulting
     * GetUserInfoEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllAuthSuccessEvent(AllNameAuthSuccessEvent allNameAuthSuccessEvent) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepositoryOKEvent(DepositoryOKEvent depositoryOKEvent) {
        refreshUserInfo();
    }

    /**
     * EventBus dispatches by parameter type, so this LogoutEvent overload is separate from the
     * GetUserInfoEvent handler of the same name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logoutEvent) {
        switchUserStatus();
    }

    //展示用户信息
    public void showUserInfo() {
        //主界面需要用，发个事件过去
        EventBus.getDefault().post(new RefreshUserDataEvent());
        // Besides filling the fields, this forces the logged-in header visible whatever
        // switchUserStatus chose.
        binding.refreshLayout.refreshComplete();
        binding.loginRegOut.getRoot().setVisibility(View.GONE);
        binding.loginReg.getRoot().setVisibility(View.VISIBLE);
        // Uses the same bound-card rule as openBankCard, so the label agrees with the screen the
        // bank entry opens.
        if ("-1".equals(StaticParams.cachedUserInfo.getCardStatus()) && !"".equals(StaticParams.cachedUserInfo.getBankno())) {
            binding.tvAddBank.setText("已绑定");
        } else {
            binding.tvAddBank.setText("未绑定");
        }
        // The avatar drawable is set only when sex is non-empty; otherwise the header keeps its
        // current image.
        if (!TextUtils.isEmpty(StaticParams.cachedUserInfo.getSex())) {
            binding.loginReg.ivAvatar.setImageResource(R.drawable.ic_touxiang);
        }
        // An empty name shows "未实名"; otherwise the name goes through StringUtils.maskLeadingChars,
        // while the mobile number below is shown as cached.
        if (TextUtils.isEmpty(StaticParams.cachedUserInfo.getUname())) {
            binding.loginReg.tvName.setText("未实名");
        } else {
            binding.loginReg.tvName.setText(StringUtils.maskLeadingChars(StaticParams.cachedUserInfo.getUname()));
        }
        binding.loginReg.tvPhone.setText(StaticParams.cachedUserInfo.getMobile());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it EventBus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
