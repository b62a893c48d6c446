/*
 * Shows the change-password screen and hands the three typed passwords to
 * WDModifyPasswordPresenter when the next button is tapped. The presenter validates and submits
 * them, then calls modifySuccess back on this activity, which shows a toast and closes the screen.
 * mBinding is created in initView during initData, so setEventListener needs initData to have run
 * first.
 */
package com.telvovan.login.ui.modify;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseActivity;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.UIConfig;
import com.telvovan.login.databinding.WdActivityModifyPasswordBinding;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

/**
 * describe：修改密码页面
 */
public class WDModifyPasswordActivity extends WDBaseActivity implements IWDModifyPasswordContract.WDModifyPasswordView {

    private WdActivityModifyPasswordBinding mBinding;

    /**
     * The presenter is built with this activity as its view when the field is initialised, so it
     * exists before any lifecycle callback runs.
     */
    private WDModifyPasswordPresenter mPresenter = new WDModifyPasswordPresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_modify_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // Focus on the old-password field is requested 100 ms later on the main looper rather than
        // immediately inside initData.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.etOldPwd.requestFocus();
            }
        }, 100);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(CommonInfo.UICONFIG.getMainColor());
        // ROUND uses the configured corner size in dp; any other style uses 1000 dp, far larger
        // than the button, which gives fully rounded ends.
        bg.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ?
                LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000));
        mBinding.btnNext.setBackground(bg);
        mBinding.btnNext.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());
    }

    @Override
    public void setEventListener() {
        RxView.clicks(mBinding.ivBack).compose(this.bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> finish());

        // Taps within 500 ms of the previous one are dropped, so a quick burst of taps starts at
        // most one submission.
        RxView.clicks(mBinding.btnNext).compose(this.bindDefault())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mPresenter.modifyPassword(
                        LUtils.getInputText(mBinding.etOldPwd),
                        LUtils.getInputText(mBinding.etNewPwd),
                        LUtils.getInputText(mBinding.etConfirmPwd))
                );
    }

    @Override
    public void modifySuccess() {
        showToast("密码修改成功");
        finish();
    }
}
