package com.zalbelor.intomoney.activity.login.ForgetLoginPwdVerify;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityForgetLoginPwdVerifyBinding;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting.ForgetLoginPwdSettingActivity;
import com.zalbelor.intomoney.fragment.verifyCode.VerifyCodeFragment;
import com.zalbelor.intomoney.view.SmsBackDialog;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.view.MyEnableTextWatcher;
import com.tortevex.resourcelib.model.SmsCodeBean;
import com.tortevex.resourcelib.model.SmsVerifyBean;
import com.tortevex.resourcelib.model.event.VerifyCodeEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 忘记登录密码
 */

public class ForgetLoginPwdVerifyActivity extends BaseActivity<BaseViewModel,ActivityForgetLoginPwdVerifyBinding>{


    private String phone = "";
    private String imageCode;
    private int countdownSeconds = 0;
    private MyEnableTextWatcher inputWatcher;

    @Override
    protected int layoutId() {
        return R.layout.activity_forget_login_pwd_verify;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // No view model is used. All network calls are made directly from this activity.
        return null;
    }

    @Override
    protected void initData() {
        // Registers for events from the image-code dialog. The matching unregister is in
        // onDestroy, so no events arrive after the activity is gone.
        EventBus.getDefault().a(this);
        setTitleName("找回密码");
        showContentView();
        phone = getIntent().getStringExtra("phone");
        binding.setActivity(this);

        // The watcher ties the button's enabled state to the code input.
        inputWatcher = new MyEnableTextWatcher(binding.button,binding.verifyCodeEditText);
        binding.verifyCodeEditText.addTextChangedListener(inputWatcher);

        //进页面强制发送验证码
        requestSmsCode(new SmsCodeBean.Req(imageCode, phone, SmsCodeBean.Req.FORGETLOGINPWD));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_get_phone_verify_code://重发验证码
                requestSmsCode(new SmsCodeBean.Req(imageCode, phone, SmsCodeBean.Req.FORGETLOGINPWD));
                break;
            case com.telvovan.login.R.id.btn_next://下一步
                SmsVerifyBean.Req req = new SmsVerifyBean.Req(phone,SmsCodeBean.Req.FORGETLOGINPWD,binding.verifyCodeEditText.getText().toString());
                checkVerifyCode(req);
                break;
        }
    }

    @Override
    public void onBackPressed() { //监听返回键
        // super is never called, so back never closes this page directly. Leaving goes through
        // SmsBackDialog.
        new SmsBackDialog(this);
    }

    /**
     * 验证码限制
     */
    public void showSmsLimitDialog() {
        new AlertDialog.Builder(mContext)
                .b("验证码短信获取次数已达今日上限，如需帮助请联系客服")
                .a(false)
                .a("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .c();
    }

    /**
     * 跳转设置密码
     */
    public void goToSetPassword(){
        showToast("验证成功");
        Intent intent = new Intent(mContext,ForgetLoginPwdSettingActivity.class);
        intent.putExtra("phone",phone);
        // The code is read from the input again at this moment. Editing the field after a
        // successful check would send the edited value on.
        intent.putExtra("smsCode",binding.verifyCodeEditText.getText().toString());
        startActivity(intent);
    }

    public void resetSendButton() {
        binding.verifyTextView.setEnabled(true);
        binding.verifyTextView.setText("发送验证码");
    }

    public void showCountdown(int countdown) {
        binding.verifyTextView.setEnabled(false);
        binding.verifyTextView.setText("重新发送(" + countdown + ")");
    }

    /**
     * 显示图形验证码对话框
     */
    public void showVerifyCodeDialog() {
        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", SmsCodeBean.Req.FORGETLOGINPWD);
        // The phone is passed with the type so the dialog can request an image code for the same
        // number and purpose.
        bundle.putSerializable("phone", phone);
        verifyCodeFragment.setArguments(bundle);
        verifyCodeFragment.show(getSupportFragmentManager().beginTransaction(), "verifyCodeFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().c(this);
    }

    @Subscribe(a = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        // Only VerifyCodeEvent is handled here. It stores the image code so later resends from the
        // button include it too.
        if (obj instanceof VerifyCodeEvent) {
            imageCode = ((VerifyCodeEvent) obj).getImageCode();
            requestSmsCode(new SmsCodeBean.Req(imageCode, phone, SmsCodeBean.Req.FORGETLOGINPWD));
        }
    }

    /**
     * 获取短信验证码
     */
    public void requestSmsCode(SmsCodeBean.Req req) {
        ClientManager.getClient().create(IServerApi.class)
                .getSmsCode(req.getMobile(), req.getType(), req.getImagecode())
                .compose(this.<SmsCodeBean.Res>bindToLifecycle())
                .compose(RxUtils.<SmsCodeBean.Res>rxSchedulerHelper(this))
                .subscribe(new NetSubscriber() {

                    @Override
                    public void onSuccess(Object data) {
                        showSmsSent((SmsCodeBean.Res) data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // On "-23" no SMS is sent. The image-code dialog opens instead, and its
                        // VerifyCodeEvent triggers a resend that carries the entered image code.
                        if ("-23".equals(code)) {
                            showVerifyCodeDialog();
                        } else if ("-26".equals(code)) {
                            // On "-26" a non-cancelable dialog replaces the usual toast.
                            showSmsLimitDialog();
                        } else {
                            showToast(msg);
                        }
                    }

                    public void showSmsSent(SmsCodeBean.Res msg) {
                        showToast("短信已发送，请稍等");
                        // Every successful send restarts a 60-second lockout on the resend button.
                        startCountdown(60);
                    }

                });
    }

    /**
     * 校验短信验证码
     */
    public void checkVerifyCode(SmsVerifyBean.Req req) {
        //短信验证码不能为空
        if ("".equals(req.getVerifycode())) {
            showToast("请输入短信验证码");
            return;
        }

        //调用接口
        showProgressDialog();
        submitVerifyCode(req);
    }

    /**
     * 将短信验证码提交到接口
     */
    public void submitVerifyCode(SmsVerifyBean.Req req) {
        ClientManager.getClient().create(IServerApi.class)
                .validateSmsCode(req.getMobile(), req.getType(), req.getVerifycode())
                .compose(this.<String>bindToLifecycle())
                .compose(RxUtils.<String>rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {

                    @Override
                    public void onSuccess(Object data) {
                        onVerifySuccess((String) data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }

                    public void onVerifySuccess(String msg) {
                        goToSetPassword();
                    }
                });
    }


    public void startCountdown(int duration) {
        // The counter is a field because both the subscribe hook and each tick read and change it.
        countdownSeconds = duration;
        Observable.interval(1, TimeUnit.SECONDS)
                .take(duration)
                .compose(this.bindToLifecycle())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Sets the label right away so the button is disabled before the first
                        // one-second tick arrives.
                        showCountdown(countdownSeconds);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        resetSendButton();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Post-decrement shows the current value before lowering it. With a
                        // duration of 60 the ticks show 60, 59 … 1, and onCompleted then restores
                        // the button.
                        showCountdown(countdownSeconds--);
                    }
                });
    }
}
