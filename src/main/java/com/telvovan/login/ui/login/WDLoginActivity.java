/*
 * Runs a configurable login screen where the user signs in with either an SMS code or a password,
 * styled from CommonInfo.UICONFIG and driven by a WDLoginPresenter. initData builds the views
 * through initView, restores the last account and focuses the account field. setEventListener
 * turns throttled taps into presenter calls or navigation, and reads mBinding, so it works only
 * after initData has set it. The presenter calls back into showImageCodeDialog, startTimeCountdown
 * and loginSuccess. The isSmsCodeLogin flag, flipped by the slide animation in changeLoginType,
 * decides which input go2Login sends, and the countdown Subscription is released in onDestroy.
 */
package com.telvovan.login.ui.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseActivity;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.UIConfig;
import com.telvovan.login.WDLoginSDK;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.databinding.WdActivityLoginBinding;
import com.telvovan.login.ui.forget.verify.WDForgetPwdActivity;
import com.telvovan.login.ui.register.verify.WDRegisterActivity;
import com.telvovan.login.ui.verify.WDImageCodeVerifyFragment;
import com.telvovan.login.utils.LUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WDLoginActivity extends WDBaseActivity implements IWDLoginContract.WDLoginView {
    /**
     * Intent extra that initData reads into finishNeedAnim; when it is true, finish plays a
     * fade-in and slide-out-to-bottom transition.
     */
    public static final String PARAM_NEED_ANIM = "param_need_anim";

    private WdActivityLoginBinding mBinding;
    /**
     * Built with this activity as its view, so the presenter's results come back through the
     * IWDLoginContract.WDLoginView methods below.
     */
    private WDLoginPresenter mPresenter = new WDLoginPresenter(this);

    /**
     * True means go2Login sends the SMS code field. initView clears it for PASSWORD mode, and the
     * end of each slide animation flips it.
     */
    private boolean isSmsCodeLogin = true;
    /**
     * Set while a mode-switch animation runs, so a tap during the 300 ms slide starts no second
     * animation.
     */
    private boolean isChangeAniming = false;
    /**
     * Countdown length in seconds, read once when the activity is constructed; with 60 the label
     * counts 60 down to 0.
     */
    private int delayTime = CommonInfo.UICONFIG.getCountDownTime();
    private Subscription subscription;
    private boolean    finishNeedAnim         = false;

    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first, because it creates mBinding, which the lines below use.
        initView();
        finishNeedAnim = getIntent().getBooleanExtra(PARAM_NEED_ANIM, false);
        // Account saved under "key_user_account"; the empty default means nothing is prefilled on
        // a first launch.
        String lastAccount = LoginDataManager.getInstance().getSpfHelper().getString("key_user_account", "");
        if (!TextUtils.isEmpty(lastAccount)) {
            mBinding.etAccountInput.setText(lastAccount);
            // Puts the caret after the restored text so typing continues at its end.
            mBinding.etAccountInput.setSelection(LUtils.getInputLength(mBinding.etAccountInput));
        }
        // Focus is requested 100 ms later on the main thread instead of during initData.
        new Handler(getMainLooper()).postDelayed(() -> mBinding.etAccountInput.requestFocus(),
                100);
    }

    private void initView() {
        // Inflates the layout as the content view and returns the binding that every other member
        // reads.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Each block below applies a config value only when it is set: a resource id of 0 or an
        // empty string keeps the layout's default.
        if (CommonInfo.UICONFIG.getAppLogoRes() != 0) {
            mBinding.ivLogo.setImageResource(CommonInfo.UICONFIG.getAppLogoRes());
            mBinding.ivLogo.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) mBinding.llInputContainer.getLayoutParams()).topMargin =
                    LUtils.dp2px(20);
            // Needed so the changed 20 dp top margin under the shown logo takes effect.
            mBinding.llInputContainer.requestLayout();
        }
        if (!TextUtils.isEmpty(CommonInfo.UICONFIG.getSubTitle())) {
            mBinding.tvSubTitle.setText(CommonInfo.UICONFIG.getSubTitle());
            mBinding.tvSubTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(CommonInfo.UICONFIG.getAccountLabel())) {
            mBinding.tvAccountLabel.setText(CommonInfo.UICONFIG.getAccountLabel());
            mBinding.tvAccountLabel.setVisibility(View.VISIBLE);
        }
        if (CommonInfo.UICONFIG.getAccountIconRes() != 0) {
            mBinding.ivAccountLabel.setImageResource(CommonInfo.UICONFIG.getAccountIconRes());
            mBinding.ivAccountLabel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(CommonInfo.UICONFIG.getAccountHint())) {
            mBinding.etAccountInput.setHint(CommonInfo.UICONFIG.getAccountHint());
        }
        if (!TextUtils.isEmpty(CommonInfo.UICONFIG.getSmsCodeLabel())) {
            mBinding.tvSmsCodeLabel.setText(CommonInfo.UICONFIG.getSmsCodeLabel());
            mBinding.tvSmsCodeLabel.setVisibility(View.VISIBLE);
        }
        if (CommonInfo.UICONFIG.getSmsCodeIconRes() != 0) {
            mBinding.ivSmsCodeLabel.setImageResource(CommonInfo.UICONFIG.getSmsCodeIconRes());
            mBinding.ivSmsCodeLabel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(CommonInfo.UICONFIG.getSmsCodeHint())) {
            mBinding.etSmsCodeInput.setHint(CommonInfo.UICONFIG.getSmsCodeHint());
        }
        if (!TextUtils.isEmpty(CommonInfo.UICONFIG.getPasswordLabel())) {
            mBinding.tvPwdLabel.setText(CommonInfo.UICONFIG.getPasswordLabel());
            mBinding.tvPwdLabel.setVisibility(View.VISIBLE);
        }
        if (CommonInfo.UICONFIG.getPasswordIconRes() != 0) {
            mBinding.ivPwdLabel.setImageResource(CommonInfo.UICONFIG.getPasswordIconRes());
            mBinding.ivPwdLabel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(CommonInfo.UICONFIG.getPasswordHint())) {
            mBinding.etPwdInput.setHint(CommonInfo.UICONFIG.getPasswordHint());
        }
        if (CommonInfo.UICONFIG.getPasswordEyesRes() != 0) {
            mBinding.cbPwdEyes.setButtonDrawable(CommonInfo.UICONFIG.getPasswordEyesRes());
        }
        // SMS_CODE keeps the SMS fields and hides the mode toggle. PASSWORD shows the password
        // container instead, hides the toggle and clears isSmsCodeLogin. BOTH starts in SMS mode
        // with the toggle visible.
        if (CommonInfo.UICONFIG.getLoginType() == UIConfig.LOGIN_TYPE.SMS_CODE) {
            mBinding.tvChangeLoginType.setVisibility(View.GONE);
        } else if (CommonInfo.UICONFIG.getLoginType() == UIConfig.LOGIN_TYPE.PASSWORD) {
            mBinding.rlSmsCodeContainer.setVisibility(View.GONE);
            mBinding.rlPwdContainer.setVisibility(View.VISIBLE);
            mBinding.tvChangeLoginType.setVisibility(View.GONE);
            isSmsCodeLogin = false;
        } else if (CommonInfo.UICONFIG.getLoginType() == UIConfig.LOGIN_TYPE.BOTH) {
            isSmsCodeLogin = true;
        }
        GradientDrawable gradient = new GradientDrawable();
        gradient.setColor(CommonInfo.UICONFIG.getMainColor());
        // ROUND converts the configured corner size from dp, for example 8 to 8 dp in pixels; any
        // other style uses 1000 dp, a radius far beyond the button's height, which gives
        // pill-shaped ends.
        float btnCorners = CommonInfo.UICONFIG.getBtnStyle() ==
                UIConfig.BTN_STYLE.ROUND ? LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000);
        gradient.setCornerRadius(btnCorners);
        mBinding.btnLogin.setBackground(gradient);
        mBinding.btnLogin.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());
        mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
        mBinding.tvChangeLoginType.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
    }

    @Override
    public void setEventListener() {
        // Every click stream is bound with bindDefault and throttled with throttleFirst, so
        // several taps within 500 ms act only once.
        RxView.clicks(mBinding.ivClose).compose(bindDefault()).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(v -> finish());
        // A checked eye shows the password as plain text and an unchecked one masks it; the caret
        // is then moved back to the end of the input.
        mBinding.cbPwdEyes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBinding.etPwdInput.setTransformationMethod(isChecked ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mBinding.etPwdInput.setSelection(LUtils.getInputLength(mBinding.etPwdInput));
        });
        RxView.clicks(mBinding.tvGetSmsCode).compose(bindDefault()).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(v -> mPresenter.getSmsCode(LUtils.getInputText(mBinding.etAccountInput)));
        RxView.clicks(mBinding.tvChangeLoginType).compose(bindDefault()).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(v -> changeLoginType());
        RxView.clicks(mBinding.btnLogin).compose(bindDefault()).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(v -> go2Login());
        RxView.clicks(mBinding.tvForgetPassword).compose(bindDefault()).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(v -> go2ForgetPassword());
        RxView.clicks(mBinding.tvRegister).compose(bindDefault()).throttleFirst(500,
                TimeUnit.MILLISECONDS).subscribe(v -> go2Register());
    }

    /**
     * Slides the two input containers sideways by their own width, read at call time. Going to
     * password moves SMS from 0 to -width while password enters from +width to 0. Going back
     * reverses this. For a width of 1000 px, SMS ends at -1000 and password at 0.
     */
    private void changeLoginType() {
        if (!isChangeAniming) {
            if (isSmsCodeLogin) {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(ObjectAnimator.ofFloat(mBinding.rlSmsCodeContainer,
                        "translationX", 0, -mBinding.rlSmsCodeContainer.getWidth())).with
                        (ObjectAnimator.ofFloat(mBinding.rlPwdContainer, "translationX", mBinding
                                .rlPwdContainer.getWidth(), 0));
                animatorSet.setDuration(300);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isChangeAniming = true;
                        // Made visible at the start so it can be seen while sliding in from the
                        // right.
                        mBinding.rlPwdContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isChangeAniming = false;
                        isSmsCodeLogin = false;
                        // The toggle now offers the SMS mode, matching isSmsCodeLogin being false.
                        mBinding.tvChangeLoginType.setText("用短信验证码登录");
                    }
                });
                animatorSet.start();
            } else {
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(ObjectAnimator.ofFloat(mBinding.rlSmsCodeContainer,
                        "translationX", -mBinding.rlSmsCodeContainer.getWidth(), 0)).with
                        (ObjectAnimator.ofFloat(mBinding.rlPwdContainer, "translationX", 0,
                                mBinding.rlPwdContainer.getWidth()));
                animatorSet.setDuration(300);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isChangeAniming = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Resets password's offset and hides it with INVISIBLE, which keeps its
                        // layout space, so the SMS container shows alone in its usual place.
                        mBinding.rlPwdContainer.setTranslationX(0);
                        mBinding.rlPwdContainer.setVisibility(View.INVISIBLE);
                        isChangeAniming = false;
                        isSmsCodeLogin = true;
                        // The toggle now offers the password mode again.
                        mBinding.tvChangeLoginType.setText("用密码登录");

                    }
                });
                animatorSet.start();
            }
        }
    }

    private void go2Login() {
        // isSmsCodeLogin chooses which input is sent; PASSWORD mode clears it in initView.
        if (isSmsCodeLogin) {
            mPresenter.go2LoginBySmsCode(LUtils.getInputText(mBinding.etAccountInput),
                    LUtils.getInputText(mBinding.etSmsCodeInput));
        } else {
            mPresenter.go2LoginByPassword(LUtils.getInputText(mBinding.etAccountInput),
                    LUtils.getInputText(mBinding.etPwdInput));
        }
    }

    private void go2ForgetPassword() {
        Intent intent = new Intent(mActivity, WDForgetPwdActivity.class);
        // The typed account goes along as "param_account" so the next screen receives it, even
        // when it is empty.
        intent.putExtra("param_account", LUtils.getInputText
                (mBinding.etAccountInput));
        startActivitySafely(intent);
    }

    private void go2Register() {
        // Same hand-off as go2ForgetPassword, with the registration screen as the target.
        Intent intent = new Intent(mActivity, WDRegisterActivity.class);
        intent.putExtra("param_account", LUtils.getInputText
                (mBinding.etAccountInput));
        startActivitySafely(intent);
    }

    @Override
    public void showImageCodeDialog(String uuid, WDImageCodeVerifyFragment.ImageCodeListener imageCodeListener) {
        WDImageCodeVerifyFragment imageCodeVerifyFragment = new WDImageCodeVerifyFragment();
        Bundle args = new Bundle();
        args.putString("uuid", uuid);
        imageCodeVerifyFragment.setArguments(args);
        imageCodeVerifyFragment.setImageCodeListener(imageCodeListener);
        imageCodeVerifyFragment.show(mActivity);
    }

    @Override
    public void startTimeCountdown() {
        // Clears any earlier code, so a stale value is not submitted with the new request.
        mBinding.etSmsCodeInput.setText(null);
        // interval emits 0 at once and then one value each second; take(delayTime + 1) keeps
        // delayTime + 1 ticks. For 60 the label shows 60, 59, …, 0, then onCompleted runs.
        // observeOn moves the updates to the main thread, since interval emits on a background
        // scheduler.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(delayTime + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Kept disabled and grey for every tick, so no new code can be requested
                        // during the countdown.
                        mBinding.tvGetSmsCode.setEnabled(false);
                        mBinding.tvGetSmsCode.setTextColor(LUtils.getColor(R.color.wd_font_gray));
                        mBinding.tvGetSmsCode.setText("重新获取(" + (delayTime - aLong.intValue()) + ")");
                    }

                    @Override
                    public void onCompleted() {
                        mBinding.tvGetSmsCode.setEnabled(true);
                        mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
                        mBinding.tvGetSmsCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error restores the same enabled idle state as normal completion, so
                        // the button cannot stay locked.
                        mBinding.tvGetSmsCode.setEnabled(true);
                        mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
                        mBinding.tvGetSmsCode.setText("获取验证码");
                    }
                });
    }

    @Override
    public void loginSuccess(String userInfo) {
        // Passes the presenter's userInfo string to the SDK's default callback; this method does
        // not close the screen.
        WDLoginSDK.getLoginCallBackDefault().onLoginSuccess(userInfo);
    }

    @Override
    public void finish() {
        super.finish();
        if (finishNeedAnim) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.wd_slide_out_to_bottom);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer touch the binding after destroy; the null check covers
        // a screen where no countdown was started.
        if (subscription != null && (!subscription.isUnsubscribed())) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
