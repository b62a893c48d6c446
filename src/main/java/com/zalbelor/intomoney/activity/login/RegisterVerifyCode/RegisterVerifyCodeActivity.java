package com.zalbelor.intomoney.activity.login.RegisterVerifyCode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityRegisterVerifyCodeBinding;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.activity.login.RegisterPwdSetting.RegisterPwdSettingActivity;
import com.zalbelor.intomoney.fragment.verifyCode.VerifyCodeFragment;
import com.zalbelor.intomoney.view.SmsBackDialog;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.ClickableColorSpan;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.ToolUtils;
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
 * Registration step two: sends an SMS code to the phone number passed in, checks the code the user
 * enters, then opens the password setting screen with the phone number and that code.
 */
public class RegisterVerifyCodeActivity extends BaseActivity<BaseViewModel,ActivityRegisterVerifyCodeBinding> {
    /**
     * Seconds left on the resend countdown. It is set to 60 in sendSms and counts down from there.
     */
    private int delayTime = 0;
    private MyEnableTextWatcher mMyEnableTextWatcher;
    private String phone = "";
    /**
     * Stays null until the image-code dialog posts a VerifyCodeEvent. Before that, the first send
     * goes out with a null image code.
     */
    private String imageCode;

    @Override
    protected int layoutId() {
        return R.layout.activity_register_verify_code;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // This screen calls the network service itself, so it needs no view model.
        return null;
    }

    /**
     * 初始化,子类设置
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread only receives image
        // codes while the screen is alive.
        EventBus.a().a(this);
        setTitleName("手机快速注册");
        showContentView();
        binding.setClick(this);

        //注册协议完善
        mMyEnableTextWatcher = new MyEnableTextWatcher(binding.btnNext, binding.etVerifyCode);
        binding.etVerifyCode.addTextChangedListener(mMyEnableTextWatcher);
        String fullText = getString(R.string.str_register_info);
        // Only the last four characters of the string resource are clickable. For a 20-character
        // text, that span is from index 16 to 20. If the agreement title in the resource changes
        // length, the span covers the wrong text.
        binding.tvRegisterInfo.setText(ToolUtils.createClickableSpan(new ClickableColorSpan(mContext,
                Color.TRANSPARENT) {
            @Override
            public void onClick(View widget) {
                Intent webActivity = new Intent(RegisterVerifyCodeActivity.this.mContext, WebActivity.class);
                webActivity.putExtra("url", CoreConstants.REGISTER_AGREEMENT_URL);
                RegisterVerifyCodeActivity.this.mContext.startActivity(webActivity);
            }
        }, fullText, fullText.length() - 4, fullText.length()));
        //设置文本可点击
        binding.tvRegisterInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // An SMS is sent as soon as the screen opens, so the user does not have to press send
        // first.
        phone = getIntent().getStringExtra("phone");
        getSmsCodeImage(new SmsCodeBean.Req(imageCode,phone,SmsCodeBean.Req.REG));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Some ids come from the login module's R class and others from this app's R class, so
            // the cases must keep the same R class as the layout that defines each view.
            case com.telvovan.login.R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_phone_verify_code:
                // Uses the latest image code from the dialog, if one was entered.
                getSmsCodeImage(new SmsCodeBean.Req(imageCode,phone,SmsCodeBean.Req.REG));
                break;
            case com.telvovan.login.R.id.btn_next:
                // The type must match the one used when sending the code, or the server checks the
                // code against a different purpose.
                doNext(new SmsVerifyBean.Req(phone,SmsCodeBean.Req.REG, binding.etVerifyCode.getText().toString()));
                break;
        }
    }

    /**
     *  验证短信 下一步
     * @param req
     */
    public void doNext(SmsVerifyBean.Req req) {
        // Only an empty string is blocked here; any non-empty input goes to the server for
        // checking.
        if("".equals(req.getVerifycode()))
            showToast("请输入短信验证码");
        else{
            showProgressDialog();
            // The subscriber is given this activity, unlike the send call, so the progress dialog
            // shown above can be tied to this request.
            verifySms(req);
        }
    }

    // 验证短信
    public void verifySms(SmsVerifyBean.Req req){
        ClientManager.getClient().create(IServerApi.class)
                .validateSmsCode(req.getMobile(),req.getType(),req.getVerifycode())
                .compose(this.<String>bindToLifecycle())
                .compose(RxUtils.<String>rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<String>(RegisterVerifyCodeActivity.this) {
                    @Override
                    public void onFail(String errorCode, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(String s) {
                        verifySmsOk();
                    }
                });
    }

    //验证短信成功跳转
    public void verifySmsOk() {
        // The code entered here is passed on as smsCode, so the next screen can send it again
        // along with the password.
        final Intent intent = new Intent(mContext, RegisterPwdSettingActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("registerfrom", getIntent().getStringExtra("registerfrom"));
        intent.putExtra("smsCode",binding.etVerifyCode.getText().toString());
        intent.putExtra("registerfrom", getIntent().getStringExtra("registerfrom"));
        startActivity(intent);
    }

    // 发送验证码
    public void getSmsCodeImage(SmsCodeBean.Req req) {
        ClientManager.getClient().create(IServerApi.class)
                .getSmsCode(req.getMobile(),req.getType(),req.getImagecode())
                .compose(this.<SmsCodeBean.Res>bindToLifecycle())
                .compose(RxUtils.<SmsCodeBean.Res>rxSchedulerHelper(this))
                .subscribe(new NetSubscriber<SmsCodeBean.Res>() {
                    @Override
                    public void onFail(String errorCode, String message) {
                        // Error -23 asks for an image code first. The dialog answers through
                        // VerifyCodeEvent, which sends again with that code.
                        if ("-23".equals(errorCode)) {
                            showImageCodeView();
                        } else if ("-26".equals(errorCode)) {
                            showVerifyTime10();
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onSuccess(SmsCodeBean.Res res) {
                        showToast("短信已发送，请稍等");
                        // The countdown starts only after the server accepts the send. A failed
                        // send leaves the button as it was.
                        sendSms();
                    }
                });
    }

    public void showImageCodeView() {
        // The dialog gets the same REG type and phone number, so its image code is checked for
        // this registration request.
        VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString("type",SmsCodeBean.Req.REG);
        args.putSerializable("phone",phone);
        verifyCodeFragment.setArguments(args);
        verifyCodeFragment.show(getSupportFragmentManager().a(), "verifyCodeFragment");
    }

    /**
     * 短信获取次数达到10次
     */
    public void showVerifyTime10() {
        new AlertDialog.Builder(mContext)
                .b("验证码短信获取次数已达今日上限，如需帮助请联系客服")
                .a(false).a("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).c();
    }

    /**
     * 开始发短信
     */
    public void sendSms() {
        // Fifty-nine onNext calls bring it down. The last call sends 1 and leaves it at 0 before
        // onCompleted turns the button back on.
        delayTime = 60;
        // Interval ticks on a background scheduler. observeOn moves onNext and onCompleted to the
        // main thread before they touch views. The first label is drawn at subscribe time, so the
        // button turns off at once.
        Observable.interval(1, TimeUnit.SECONDS).take(60).compose(this.<Long>bindToLifecycle()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                sentSmsDelay(delayTime);
            }
        }).observeOn(AndroidSchedulers.a()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {
                setSmsAgain();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // The label gets the value before it is decremented.
                sentSmsDelay(delayTime--);
            }
        });

    }

    /**
     * 重新发送
     */
    public void setSmsAgain() {
        // Lets the user ask for a new SMS once the countdown ends.
        binding.tvGetPhoneVerifyCode.setEnabled(true);
        binding.tvGetPhoneVerifyCode.setText("发送验证码");
    }

    // 验证码时间计数
    public void sentSmsDelay(int time) {
        // Disabling the button stops the user from resending while the countdown runs.
        binding.tvGetPhoneVerifyCode.setEnabled(false);
        binding.tvGetPhoneVerifyCode.setText("重新发送(" + time +")");
    }

    /**
     * 物理键返回
     */
    @Override
    public void onBackPressed() {
        // The dialog is built but super.onBackPressed is not called. Back does not close this
        // screen here; leaving it depends on the dialog.
        SmsBackDialog smsBackDialog = new SmsBackDialog(this);
    }

    /**
     * 生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.a().c(this);
    }

    @Subscribe(a = ThreadMode.MAIN)
    public void onEventMainThread(Object o) {
        if (o instanceof VerifyCodeEvent) {
            // The image code is kept, so a later tap on send reuses it too.
            imageCode = ((VerifyCodeEvent) o).getImageCode();
            getSmsCodeImage(new SmsCodeBean.Req(imageCode,phone,SmsCodeBean.Req.REG));
        }
    }
}
