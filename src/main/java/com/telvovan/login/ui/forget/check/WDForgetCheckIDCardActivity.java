/*
 * Password-recovery step that asks for the ID card number of the account passed in the intent.
 * initData inflates the layout through data binding, styles the next button from the UI config,
 * reads the account and focuses the input shortly afterwards. setEventListener wires throttled
 * clicks. Back finishes the screen, and next hands the account and input to the presenter. When
 * the presenter reports a match, checkSuccess forwards the same account to
 * WDForgetSetPasswordActivity.
 */
package com.telvovan.login.ui.forget.check;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseActivity;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.UIConfig;
import com.telvovan.login.databinding.WdActivityForgetCheckIdcardBinding;
import com.telvovan.login.ui.forget.setpwd.WDForgetSetPasswordActivity;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

/**
 * Description : 找回密码，验证身份证号
 */
public class WDForgetCheckIDCardActivity extends WDBaseActivity implements
        IWDForgetCheckIDCardContract.WDForgetCheckIDCardView {

    private WDForgetCheckIDCardPresenter mPresenter = new WDForgetCheckIDCardPresenter(this);
    /**
     * 手机号
     */
    private String account;
    private WdActivityForgetCheckIdcardBinding mBinding;

    public final static String PARAM_ACCOUNT = "param_account";


    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_forget_check_idcard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // If the extra is absent, the account is null and is passed on unchanged to the presenter
        // and the next screen.
        account = getIntent().getStringExtra(PARAM_ACCOUNT);
        // Focus is deferred by 100 ms through the main looper instead of being requested during
        // initData.
        new Handler(getMainLooper()).postDelayed(() -> mBinding.etIdcardInput.requestFocus(),100);

    }

    private void initView() {
        // mBinding is assigned here. The focus task and both click handlers dereference it, so
        // this must run before they do.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());

        //下一步按钮的样式设置
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(CommonInfo.UICONFIG.getMainColor());
        // ROUND uses the configured corner size. Any other style uses 1000 dp, which
        // GradientDrawable clamps to half the button height, giving fully rounded ends.
        drawable.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ?
                LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000.0F));
        mBinding.btnNext.setBackground(drawable);
        mBinding.btnNext.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());

    }

    @Override
    public void setEventListener() {
        RxView.clicks(mBinding.ivBack)
                .compose(bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());

        RxView.clicks(mBinding.btnNext)
                .compose(bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    String idCardNumber = LUtils.getInputText(mBinding.etIdcardInput);
                    mPresenter.checkIDCardNumber(account, idCardNumber);
                });
    }


    @Override
    public void checkSuccess() {
        Intent intent = new Intent(mActivity, WDForgetSetPasswordActivity.class);
        // The same PARAM_ACCOUNT key is reused, so the next screen reads the account under the key
        // this one used.
        intent.putExtra(PARAM_ACCOUNT, account);
        startActivitySafely(intent);
    }
}
