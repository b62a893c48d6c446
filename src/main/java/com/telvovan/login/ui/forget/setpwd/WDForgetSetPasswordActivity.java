/*
 * Final step of password recovery: takes a new password for the account passed in the intent and
 * hands it to the presenter, which validates, encrypts and submits it. initData builds the view
 * first, so later steps can rely on mBinding, and then reads the account. Back and next clicks are
 * throttled Rx streams. On success the presenter calls back setPasswordSuccess, which closes the
 * login flow and opens the login screen again.
 */
package com.telvovan.login.ui.forget.setpwd;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseActivity;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.UIConfig;
import com.telvovan.login.databinding.WdActivityForgetSetPasswordBinding;
import com.telvovan.login.lifecycle.ActivityWatcher;
import com.telvovan.login.ui.login.WDLoginActivity;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class WDForgetSetPasswordActivity extends WDBaseActivity implements IWDForgetSetPasswordContract.WDForgetSetPasswordView {

    public static final String PARAM_ACCOUNT = "param_account";

    private WdActivityForgetSetPasswordBinding mBinding;
    /**
     * Created with the activity itself as its view, so it exists before initData runs.
     */
    private WDForgetSetPasswordPresenter mPresenter = new WDForgetSetPasswordPresenter(this);

    /**
     * Null if the intent carried no account extra; it is passed to the presenter as it is.
     */
    private String account;

    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_forget_set_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before anything touches mBinding, because initView is where mBinding is
        // assigned.
        initView();
        account = getIntent().getStringExtra(PARAM_ACCOUNT);

        //自动弹出键盘
        new Handler(getMainLooper()).postDelayed(() -> mBinding.etPwdInput.requestFocus(), 100);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());

        // A value of zero means no custom icon is configured, so the layout's default drawable
        // stays.
        if (CommonInfo.UICONFIG.getPasswordEyesRes() != 0) {
            mBinding.cbPwdEyes.setButtonDrawable(CommonInfo.UICONFIG.getPasswordEyesRes());
        }

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(CommonInfo.UICONFIG.getMainColor());
        // ROUND uses the configured corner size. Any other style uses 1000dp, which is larger than
        // half of any normal button height, so the ends are drawn fully rounded.
        gd.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ? LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000.0F));
        mBinding.btnNext.setBackground(gd);
        mBinding.btnNext.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());

    }

    @Override
    public void setEventListener() {
        mBinding.cbPwdEyes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password as plain text and unchecked masks it. The next line then
            // moves the cursor back to the end of the text.
            mBinding.etPwdInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mBinding.etPwdInput.setSelection(mBinding.etPwdInput.length());
        });

        //返回
        Observable<Void> backClick = RxView.clicks(mBinding.ivBack);
        // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
        // double tap triggers only one action.
        backClick.compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish());

        //下一步
        Observable<Void> nextClick = RxView.clicks(mBinding.btnNext);
        nextClick.compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> mPresenter.setPassword(account,LUtils.getInputText(mBinding.etPwdInput)));
    }

    /**
     * Called by the presenter only after the server confirms the reset. The existing login
     * activities are closed first, and a fresh login screen is started afterwards.
     */
    @Override
    public void setPasswordSuccess() {
        showToast("密码重置成功");
        //退出登录页
        ActivityWatcher.finishLoginActivities();
        //跳转登录页
        startActivitySafely(new Intent(mActivity,WDLoginActivity.class));
    }
}
