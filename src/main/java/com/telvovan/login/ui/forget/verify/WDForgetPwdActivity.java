/*
 * First step of password recovery: collects an account and an SMS code and opens the next screen
 * according to the presenter's result. The account may be prefilled from the intent. Requesting a
 * code can lead the presenter to ask for an image captcha through showImageCodeDialog, or to start
 * a countdown that disables the code button until the countdown ends. After verification, the
 * account currently in the field is forwarded to either the ID-card check screen or the
 * set-password screen under the same "param_account" key that WDForgetSetPasswordActivity reads.
 */
package com.telvovan.login.ui.forget.verify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseActivity;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.UIConfig;
import com.telvovan.login.databinding.WdActivityForgetPasswordBinding;
import com.telvovan.login.ui.forget.check.WDForgetCheckIDCardActivity;
import com.telvovan.login.ui.forget.setpwd.WDForgetSetPasswordActivity;
import com.telvovan.login.ui.verify.WDImageCodeVerifyFragment;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WDForgetPwdActivity extends WDBaseActivity implements IWDForgetPwdContract.WDForgetPwdView {

    public static final String PARAM_ACCOUNT = "param_account";

    private WdActivityForgetPasswordBinding mBinding;
    private WDForgetPwdPresenter mPresenter = new WDForgetPwdPresenter(this);
    /**
     * Holds the running countdown so that onDestroy can stop it.
     */
    private Subscription subscription;
    /**
     * Read once when the activity is created, so every countdown in this activity uses the same
     * length.
     */
    private int delayTime = CommonInfo.UICONFIG.getCountDownTime();

    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        String account = getIntent().getStringExtra(PARAM_ACCOUNT);
        if (!TextUtils.isEmpty(account)) {
            mBinding.etAccountInput.setText(account);

            // Puts the cursor after the prefilled text, so typing continues from the end.
            mBinding.etAccountInput.setSelection(LUtils.getInputLength(mBinding.etAccountInput));
        }

        //自动弹出键盘
        new Handler(getMainLooper()).postDelayed(() -> mBinding.etAccountInput.requestFocus(), 100);
    }

    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(CommonInfo.UICONFIG.getMainColor());
        gd.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ? LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000.0F));
        mBinding.btnNext.setBackground(gd);
        mBinding.btnNext.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());

        mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
    }

    @Override
    public void setEventListener() {

        //返回
        Observable<Void> backClick = RxView.clicks(mBinding.ivBack);
        backClick.compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> finish());

        //获取验证码
        Observable<Void> codeClick = RxView.clicks(mBinding.tvGetSmsCode);
        codeClick.compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> mPresenter.getSmsCode(LUtils.getInputText(mBinding.etAccountInput)));

        //下一步
        Observable<Void> nextClick = RxView.clicks(mBinding.btnNext);
        nextClick.compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> mPresenter.go2ResetPwd(LUtils.getInputText(mBinding.etAccountInput), LUtils.getInputText(mBinding.etSmsCodeInput)));
    }

    @Override
    public void showImageCodeDialog(String uuid, WDImageCodeVerifyFragment.ImageCodeListener listener) {
        WDImageCodeVerifyFragment fragment = new WDImageCodeVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        fragment.setArguments(bundle);
        fragment.setImageCodeListener(listener);
        // The activity only hosts the dialog; the uuid and listener are passed through from the
        // caller unchanged.
        fragment.show(mActivity);
    }

    @Override
    public void startTimeCountdown() {
        // Clears any earlier code so that an old one is not submitted against a new request.
        mBinding.etSmsCodeInput.setText(null);
        // interval emits its first tick at once, and take(delayTime + 1) yields ticks 0 through
        // delayTime. With delayTime 60, the label counts down from 60 to 0 and the stream
        // completes about 60 s later. observeOn is needed because interval emits on a background
        // scheduler, while views must be updated on the main thread.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(delayTime + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error restore the button in the same way, so it is not
                        // left disabled.
                        mBinding.tvGetSmsCode.setEnabled(true);
                        mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
                        mBinding.tvGetSmsCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.tvGetSmsCode.setEnabled(true);
                        mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
                        mBinding.tvGetSmsCode.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Long number) {
                        // Each tick disables the button again; delayTime minus the tick index
                        // gives the seconds left.
                        mBinding.tvGetSmsCode.setEnabled(false);
                        mBinding.tvGetSmsCode.setTextColor(LUtils.getColor(R.color.wd_font_gray));
                        mBinding.tvGetSmsCode.setText("重新获取(" + (delayTime - number.intValue()) + ")");
                    }
                });
    }

    @Override
    public void needCheckIDCard() {
        Intent intent = new Intent(mActivity,WDForgetCheckIDCardActivity.class);
        // Sends the current field text, not the account originally passed in the intent.
        intent.putExtra("param_account", LUtils.getInputText(mBinding.etAccountInput));
        startActivitySafely(intent);
    }

    @Override
    public void verifySmsCodeSuccess() {
        Intent intent = new Intent(mActivity,WDForgetSetPasswordActivity.class);
        intent.putExtra("param_account", LUtils.getInputText(mBinding.etAccountInput));
        startActivitySafely(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer touch views of the destroyed activity. The
        // null check covers the case where no countdown was ever started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
