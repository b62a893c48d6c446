/*
 * Runs the phone-number step of registration: the user types an account, asks for an SMS code and
 * submits it, and each throttled click is passed to a WDRegisterPresenter that checks the input
 * and talks to the server. The presenter calls back into this view to show an image-code dialog,
 * start the resend countdown once an SMS is sent, or open the set-password screen after the code
 * is accepted. Besides the binding, the only state kept here is the countdown subscription, which
 * onDestroy releases.
 */
package com.telvovan.login.ui.register.verify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.telvovan.base.architecture.base.WDBaseActivity;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.login.UIConfig;
import com.telvovan.login.databinding.WdActivityRegisterBinding;
import com.telvovan.login.ui.protocol.WDProtocolWebActivity;
import com.telvovan.login.ui.register.setpwd.WDRegisterSetPasswordActivity;
import com.telvovan.login.ui.verify.WDImageCodeVerifyFragment;
import com.telvovan.login.utils.LUtils;
import com.telvovan.login.view.ClickableSpanBlue;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 注册验证 界面
 */
public class WDRegisterActivity extends WDBaseActivity implements IWDRegisterContract.WDRegisterView{

    /**
     * Built with this activity as its view; the presenter reaches back through getView() for
     * toasts, dialogs, the countdown and the next screen.
     */
    private WDRegisterPresenter						mPresenter = new WDRegisterPresenter(this);
    private WdActivityRegisterBinding               mBinding;

    private Subscription 							subscription;
    /**
     * Read once when the activity is created; the countdown label runs from this value down to 0.
     */
    private int 									delayTime = CommonInfo.UICONFIG.getCountDownTime();	//倒计时时间(s)

    /**
     * Used both to receive a prefilled account from the caller and to pass the account on to
     * WDRegisterSetPasswordActivity.
     */
    public static final String PARAM_ACCOUNT = "param_account";

    @Override
    public int getLayoutId() {
        return R.layout.wd_activity_register;
    }

    @Override
    public void initData(Bundle bundle) {
        // Must run first because it creates mBinding, which the prefill below writes into.
        initView();

        String tempAcct = getIntent().getStringExtra(PARAM_ACCOUNT);
        if( !TextUtils.isEmpty(tempAcct)){
            mBinding.etAccountInput.setText(tempAcct);
            // Puts the cursor after the prefilled text so typing continues at the end.
            mBinding.etAccountInput.setSelection(LUtils.getInputLength(mBinding.etAccountInput));
        }

        //延迟弹出键盘
        new Handler(getMainLooper()).postDelayed(()->{
            mBinding.etAccountInput.requestFocus();
        },100);
    }

    private void initView() {
        // The binding comes from setContentView with getLayoutId(), so every view used below lives
        // in that layout.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());

        //改变控件颜色
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(CommonInfo.UICONFIG.getMainColor());//填充色
        // ROUND uses the configured corner size in dp; any other style uses 1000dp, far more than
        // half a normal button's height, so the ends come out fully round.
        shape.setCornerRadius(CommonInfo.UICONFIG.getBtnStyle() == UIConfig.BTN_STYLE.ROUND ? //角度\圆度
                LUtils.dp2px(CommonInfo.UICONFIG.getBtnCorners()) : LUtils.dp2px(1000));

        mBinding.btnNext.setBackground(shape);
        mBinding.btnNext.setTextColor(CommonInfo.UICONFIG.getBtnTextColor());
        mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());

        //点击“下一步”代表您同意注册协议
        SpannableString string= new SpannableString("点击“下一步”代表您同意注册协议");
        // The span covers the last four of the 16 characters (indices 12 to 16), i.e. "注册协议", and
        // opens the protocol page for CommonInfo.PROTOCOL_URL_REGISTER.
        string.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(mActivity,WDProtocolWebActivity.class);
                intent.putExtra("url", CommonInfo.PROTOCOL_URL_REGISTER);
                startActivitySafely(intent);
            }
        }, string.length() - 4, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvRegisterProtocol.setText(string);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mBinding.tvRegisterProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setEventListener() {
        //返回
        RxView.clicks(mBinding.ivBack).compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((v) -> {finish();});

        //获取验证码
        RxView.clicks(mBinding.tvGetSmsCode).compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((v) -> {
                    // throttleFirst drops taps within 500 ms of an accepted one, so a double tap
                    // sends one request; empty and malformed numbers are handled by the presenter.
                    mPresenter.getSmsCode(LUtils.getInputText(mBinding.etAccountInput));
                });

        //确定
        RxView.clicks(mBinding.btnNext).compose(bindDefault()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((v) -> {
                    // Both inputs are passed as typed; the presenter checks for empty values and
                    // the phone format.
                    mPresenter.go2Register(LUtils.getInputText(mBinding.etAccountInput),LUtils.getInputText(mBinding.etSmsCodeInput));
                });
    }

    @Override
    public void showImageCodeDialog(String uuid, WDImageCodeVerifyFragment.ImageCodeListener callback) {
        // A new fragment is made on every call; the uuid goes in its arguments and the callback
        // receives the code the user enters.
        WDImageCodeVerifyFragment tempFragment = new WDImageCodeVerifyFragment();
        Bundle arg = new Bundle();
        arg.putString("uuid",uuid);
        tempFragment.setArguments(arg);
        tempFragment.setImageCodeListener(callback);
        tempFragment.show(mActivity);
    }

    @Override
    public void startTimeCountdown() {
        // Clears any code typed for an earlier SMS.
        mBinding.etSmsCodeInput.setText(null);

        // interval emits 0, 1, 2 … starting at once, and take(delayTime + 1) keeps delayTime + 1
        // ticks; with 60 the label shows 60 down to 0 and onCompleted fires about 60 s later.
        // observeOn moves the callbacks to the main thread because they touch views.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(delayTime + 1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

            @Override
            public void onCompleted() {
                // Restores the button after the last tick so a new code can be requested.
                mBinding.tvGetSmsCode.setEnabled(true);
                mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
                mBinding.tvGetSmsCode.setText("获取验证码");
            }

            @Override
            public void onError(Throwable e) {
                // Same restore on error, so the button is not left disabled.
                mBinding.tvGetSmsCode.setEnabled(true);
                mBinding.tvGetSmsCode.setTextColor(CommonInfo.UICONFIG.getMainTextColor());
                mBinding.tvGetSmsCode.setText("获取验证码");
            }

            @Override
            public void onNext(Long aLong) {
                // Keeps the button disabled on every tick, so no second request can start during
                // the countdown.
                mBinding.tvGetSmsCode.setEnabled(false);
                mBinding.tvGetSmsCode.setTextColor(LUtils.getColor(R.color.wd_font_gray));
                mBinding.tvGetSmsCode.setText("重新获取(" + (delayTime - aLong.intValue()) + ")");
            }
        });
    }

    @Override
    public void verifySmsCodeSuccess() {
        Intent intent2Password = new Intent(mActivity, WDRegisterSetPasswordActivity.class);
        // Forwards whatever account text is in the input now.
        intent2Password.putExtra(PARAM_ACCOUNT,LUtils.getInputText(mBinding.etAccountInput));
        startActivitySafely(intent2Password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭定时器，否则泄露
        if( subscription != null && !subscription.isUnsubscribed() ){
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
