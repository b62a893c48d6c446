/*
 * Finishes registration by setting a password, registering the account and then logging it in with
 * the same password. initData reads the phone from the intent, and the next button builds a
 * RegisterBean.Req from that phone, the typed password, the smsCode extra and the app channel,
 * which doNext validates before register runs. Both register and login first fetch a crypt key for
 * the mobile, encrypt the password with CUtils.encrypt, and only then send the real request inside
 * flatMap, so the second call waits for the key. A successful login stores the session through
 * SpfUtils and StaticParams, closes the earlier login and registration screens, and posts events
 * so other screens can refresh.
 */
package com.zalbelor.intomoney.activity.login.RegisterPwdSetting;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityRegisterPwdSettingBinding;
import com.telvovan.lib.tracker.Tracker;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.App;
import com.zalbelor.intomoney.activity.login.Login.LoginActivity;
import com.zalbelor.intomoney.activity.login.RegisterPhone.RegisterPhoneActivity;
import com.zalbelor.intomoney.activity.login.RegisterVerifyCode.RegisterVerifyCodeActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.ex.MsgException;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.corelib.view.MyEnableTextWatcher;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.KeyBean;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.model.RegisterBean;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.LocationEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterPwdSettingActivity extends BaseActivity<BaseViewModel, ActivityRegisterPwdSettingBinding> {

    /**
     * Replaced in initData by the "phone" extra, which becomes null if the intent does not carry
     * it.
     */
    private String phone = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_register_pwd_setting;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("手机快速注册");
        showContentView();
        binding.setActivity(this);
        MyEnableTextWatcher myEnableTextWatcher = new MyEnableTextWatcher(binding.submitButton, binding.passwordEdit);
        binding.passwordEdit.addTextChangedListener(myEnableTextWatcher);
        binding.showPasswordCheck.setOnCheckedChangeListener(createCheckChangeListener());
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.telvovan.login.R.id.btn_next:
                // Intents that carry no source, or an empty one, are reported to the server as
                // "otherPage".
                String regfrom=getIntent().getStringExtra("registerfrom");
                if (TextUtils.isEmpty(regfrom)){regfrom="otherPage";}
                // The verification code comes from this screen's own "smsCode" extra, and the
                // password is taken exactly as typed, without trimming.
                RegisterBean.Req data = new RegisterBean.Req(phone, binding.passwordEdit.getText().toString(),
                        getIntent().getStringExtra("smsCode"), ToolUtils.getChannel(mContext));
                doNext(data,regfrom);
                break;
        }
    }

    private CompoundButton.OnCheckedChangeListener createCheckChangeListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it again; the
                // cursor is then placed after the last character so typing continues at the end.
                if (isChecked) {
                    binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                binding.passwordEdit.setSelection(binding.passwordEdit.length());
            }
        };
    }

    public void doNext(RegisterBean.Req data, String registerfrom) {
        // Checks run in order so only the first problem is shown; the length rule accepts 6 to 20
        // characters inclusive, so 5 fails while 6 and 20 pass.
        if (TextUtils.isEmpty(data.getMobile())) {
            showToast("用户名不能为空");
        } else if (TextUtils.isEmpty(data.getPassword())) {
            showToast("密码不能为空");
        } else if ((data.getPassword().length() < 6) || (data.getPassword().length() > 20)) {
            showToast("用户密码格式不正确");
        } else {
            showProgressDialog();
            register(data,registerfrom);
        }
    }
    public void register(RegisterBean.Req data, String registerfrom) {
        // The plain password is kept in a final local so it can be encrypted for registration and
        // reused unencrypted for the automatic login afterwards.
        final String pwd = data.getPassword();
        ClientManager.getClient().create(IServerApi.class)
                .getKeysWithTemp("temp", data.getMobile())
                .flatMap(new Func1<CommonResponse<KeyBean.Res>, Observable<CommonResponse<RegisterBean.Res>>>() {
                    @Override
                    public Observable<CommonResponse<RegisterBean.Res>> call(CommonResponse<KeyBean.Res> response) {
                        try {
                            // Any exception, including missing key data in the response, is logged
                            // and the stream then fails with a MsgException carrying the key
                            // response's message, which onFail shows as a toast.
                            String encryptpwd = CUtils.encrypt(pwd, response.getData().getCryptKey());
                            return ClientManager.getClient().create(IServerApi.class)
                                    .registerUser(data.getMobile(), encryptpwd, data.getVerifycode(), data.getChannel(), registerfrom);
                        } catch (Exception e) {
                            LogUtil.logStackTrace(e);
                        }
                        return Observable.error(new MsgException(response.getMsg()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new NetSubscriber<RegisterBean.Res>(this) {
                    @Override
                    public void onSuccess(RegisterBean.Res res) {
                        // 注册成功后直接登录
                        login(new LoginBean.Req(res.getMobile(),"",pwd));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }
                });
    }

    public void login(LoginBean.Req req) {
        // Same key-then-encrypt pattern as register, but the key is fetched with getKeys for the
        // identity rather than getKeysWithTemp with a "temp" type.
        ClientManager.getClient().create(IServerApi.class)
                .getKeys(req.getIdentity())
                .flatMap(new Func1<CommonResponse<KeyBean.Res>, Observable<CommonResponse<LoginBean.Res>>>() {
                    @Override
                    public Observable<CommonResponse<LoginBean.Res>> call(CommonResponse<KeyBean.Res> response) {
                        try {
                            String encryptpwd = CUtils.encrypt(req.getPassword(), response.getData().getCryptKey());
                            return ClientManager.getClient().create(IServerApi.class)
                                    .login(req.getIdentity(), encryptpwd, req.getImagecode());
                        } catch (Exception e) {
                            LogUtil.logStackTrace(e);
                        }
                        // Reached only when fetching the key data or encrypting threw; the login
                        // request is never sent in that case.
                        return Observable.error(new MsgException(response.getMsg()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<LoginBean.Res>(this) {
                    @Override
                    public void onSuccess(LoginBean.Res res) {
                        // Each session field is persisted through SpfUtils and then mirrored into
                        // StaticParams for the running process; isPartnerUser is true only when
                        // userSource equals "ronghui".
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.UID, res.getUid());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.AUTH, res.getAuth());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.MOBILE, res.getMobile());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IDENTITY, res.getIdentity());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.EXPIRED, res.getExpired());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.UNAME, res.getUname());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.USER_SOURCE, res.getUserSource());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_WHITE, res.getIsWhite());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_LOGIN, true);
                        StaticParams.tempString = res.getUid();
                        StaticParams.auth = res.getAuth();
                        StaticParams.mobile = res.getMobile();
                        StaticParams.identity = res.getIdentity();
                        StaticParams.isPartnerUser = "ronghui".equals(res.getUserSource());
                        StaticParams.isLogin = true;
                        // Called after StaticParams.tempString has been set, so the tracker
                        // receives the uid from this login.
                        Tracker.INSTANCE.trackLogin(StaticParams.tempString, null);
                        registerOK();
                    }
                    @Override
                    public void onFail(String code, String msg) {
                        showToast(msg);
                    }
                });
    }

    public void registerOK() {
        // The earlier screens of the login and registration flow are closed so that back
        // navigation after registering does not return to them.
        MyActivityManager.getInstance().finishActivitiesOf(LoginActivity.class);
        MyActivityManager.getInstance().finishActivitiesOf(RegisterPhoneActivity.class);
        MyActivityManager.getInstance().finishActivitiesOf(RegisterVerifyCodeActivity.class);

        // LoginEvent is posted before this screen finishes; the refresh, main-page and location
        // events are posted after finish is called.
        EventBus.getDefault().post(new LoginEvent());
        finish();
        EventBus.getDefault().post(new RefreshUserDataEvent());
        EventBus.getDefault().post(new GoToMainRefreshEvent());
        EventBus.getDefault().post(new LocationEvent());
    }

}
