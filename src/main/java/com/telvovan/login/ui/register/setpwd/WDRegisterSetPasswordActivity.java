/*
 * Screen for choosing a password during registration. It reads the account passed in the intent,
 * styles the next button from the shared UI config, and hands the typed password to
 * WDRegisterSetPasswordPresenter. The presenter answers through setPasswordSuccess or
 * autoLoginSuccess, which pass the outcome on to WDLoginSDK's default login callback.
 */
package com.telvovan.login.ui.register.setpwd;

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
import com.telvovan.login.WDLoginSDK;
import com.telvovan.login.databinding.WdActivityRegisterSetPasswordBinding;
import com.telvovan.login.ui.login.WDLoginActivity;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

public class WDRegisterSetPasswordActivity extends WDBaseActivity implements IWDRegisterSetPasswordContract.WDRegisterSetPasswordView {
    private WdActivityRegisterSetPasswordBinding mBinding;
    /**
     * Created with this activity as its view when the field initializes. The presenter's
     * attachView and detachView are tagged with the CREATE and DESTROY lifecycle events.
     */
    private WDRegisterSetPasswordPresenter mPresenter = new WDRegisterSetPasswordPresenter(this);

    private String account;
    public static final String PARAM_ACCOUNT = "param_account";

    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_register_set_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView sets the content view through data binding, so it must run before mBinding is
        // used by the delayed focus request below.
        initView();
        // The account is null if the extra is missing, and it is passed unchanged to the presenter
        // on every next tap.
        account = getIntent().getStringExtra(PARAM_ACCOUNT);
        Handler handler = new Handler(getMainLooper());
        // Focus goes to the password field 100 ms later, posted on the main looper rather than
        // requested immediately.
        handler.postDelayed(() -> mBinding.etPwdInput.requestFocus(), 100);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        //设置眼睛资源
        if (CommonInfo.UICONFIG.getPasswordEyesRes() != 0)
            mBinding.cbPwdEyes.setButtonDrawable(CommonInfo.UICONFIG.getPasswordEyesRes());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(CommonInfo.UICONFIG.getMainColor());
        // The ROUND style uses the configured corner size in dp. Any other style uses 1000 dp,
        // which GradientDrawable clamps to half the button height, giving fully rounded ends.
        drawable.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ? (float) LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000.0F));
        mBinding.btnNext.setBackground(drawable);
        mBinding.btnNext.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());
    }

    @Override
    public void setEventListener() {
        mBinding.cbPwdEyes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBinding.etPwdInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Changing the transformation method can move the cursor, so the cursor is put back at
            // the end of the text.
            mBinding.etPwdInput.setSelection(mBinding.etPwdInput.length());
        });
        // throttleFirst lets only the first click in each 500 ms window through. A double tap
        // therefore finishes once or sends a single register request.
        RxView.clicks(mBinding.ivBack).compose(this.bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            finish();
        });
        RxView.clicks(mBinding.btnNext).compose(this.bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            mPresenter.register(account, LUtils.getInputText(mBinding.etPwdInput));
        });
    }

    /**
     * Registration without auto-login: it reports to the SDK callback, then opens the login
     * screen. This activity is not finished here.
     */
    @Override
    public void setPasswordSuccess() {
        WDLoginSDK.getLoginCallBackDefault().onRegisterSuccess();
        startActivitySafely(new Intent(mActivity, WDLoginActivity.class));
    }

    @Override
    public void autoLoginSuccess(String token) {
        WDLoginSDK.getLoginCallBackDefault().onLoginSuccess(token);
    }
}
