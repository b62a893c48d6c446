/*
 * Runs the phone-and-password login screen. initData fills a LoginBean.Req from the stored mobile
 * number and binds it to the layout, and initEvent routes clicks and text changes back into this
 * activity. A login runs in two network steps: the server supplies a key for the identity, then
 * the password is encrypted with it and sent. A failure may add an image-code row. A success
 * stores the session, plays a two-part flip animation and closes the screen. The screen can be
 * left three ways: the close icon, the back key or a finished login. Each opens MainActivity first
 * if none is on the activity stack.
 */
package com.zalbelor.intomoney.activity.login.Login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityLoginBinding;
import com.telvovan.lib.tracker.Tracker;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.App;
import com.zalbelor.intomoney.activity.login.ForgetLoginPwdPhone.ForgetLoginPwdPhoneActivity;
import com.zalbelor.intomoney.activity.login.RegisterPhone.RegisterPhoneActivity;
import com.zalbelor.intomoney.activity.main.MainActivity;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.ex.MsgException;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.view.MyEnableTextWatcher;
import com.tortevex.resourcelib.model.CodeImageBean;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.model.event.FindModelDetailRefresh;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.LocationEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/micronloan/login")
public class LoginActivity extends BaseActivity<BaseViewModel, ActivityLoginBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request object shared by the layout binding, the login click, the code-image requests and
     * the refresh done after a failure.
     */
    private LoginBean.Req loginRequest;

    /**
     * Holds the first half of the success flip animation, the one that rotates loadingView.
     */
    private ObjectAnimator flipAnimator;
    /**
     * Enables btnLogin according to the fields it watches. The image-code field is added to it
     * only when the code row is first shown.
     */
    private MyEnableTextWatcher textWatcher;

    /**
     * Becomes true only after a login failure with code "-8". From then on, attemptLogin also
     * demands a non-empty image code.
     */
    private boolean imageCodeRequired = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleVisible(false);
        showContentView();
        binding.setHandler(this);
    }

    @Override
    protected void initData() {

        // Pre-fills the identity only when a non-empty mobile number was saved earlier, so a first
        // visit starts with the field's default value.
        loginRequest = new LoginBean.Req();
        if (!"".equals(SpfUtils.getInstance(App.getInstance()).getString(SpfKey.MOBILE, ""))) {
            loginRequest.setIdentity(SpfUtils.getInstance(App.getInstance()).getString(SpfKey.MOBILE, ""));
        }
        binding.setReq(loginRequest);
        // Shows the image-code row when the stored failure count is 5 or more.
        updateCodeVisibility();
    }

    @Override
    protected void initEvent() {
        binding.cbShowPassword.setOnCheckedChangeListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivVerifycode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgetPassword.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);

        textWatcher = new MyEnableTextWatcher(binding.btnLogin, binding.etMobile, binding.etPassword);
        binding.etMobile.addTextChangedListener(textWatcher);
        binding.etPassword.addTextChangedListener(textWatcher);
    }

    private void updateCodeVisibility() {
        // The test is strict, so a count of 4 hides the row and a count of 5 shows it.
        if (SpfUtils.getInstance(App.getInstance()).getInt(SpfKey.LOGIN_ERROR_COUNT, 0) > 4) {
            binding.llImageCode.setVisibility(View.VISIBLE);
            // Adds the code field to the enabling rules, so login stays disabled until a code is
            // typed as well.
            textWatcher.addWatchedViews(binding.etImageCode);
            binding.etImageCode.addTextChangedListener(textWatcher);
        } else {
            binding.llImageCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_verifycode:
                // 刷新验证码
                requestCodeImage(new CodeImageBean.Req(loginRequest.getIdentity(), StaticParams.LOGIN_ACTION));
                break;
            case com.telvovan.login.R.id.btn_login:
                // While the loading or success view is visible, a login is already running or has
                // succeeded. The click is ignored so that no second request is sent.
                if (binding.loadingView.getVisibility() == View.VISIBLE || binding.successView.getVisibility() == View.VISIBLE) {
                    // 现在正在执行登录操作
                } else {
                    // 现在没执行登录操作
                    attemptLogin(loginRequest);
                }
                break;
            case com.telvovan.login.R.id.tv_forget_password:
                startActivity(new Intent(mContext, ForgetLoginPwdPhoneActivity.class));
                break;
            case com.telvovan.login.R.id.iv_close:
                // Leaves through MainActivity so the user is never left with no screen behind. A
                // new MainActivity is started only when none is already on the stack.
                if (MyActivityManager.getInstance().findActivityByClass(MainActivity.class) == null) {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                if (isKeyboardShown(binding.getRoot())) {
                    hideKeyboard(binding.getRoot());
                }
                finish();
                overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_bottom);
                break;
            case com.telvovan.login.R.id.tv_register:
                Intent intent = new Intent(mContext, RegisterPhoneActivity.class);
                // Passes on the caller's "registerfrom" extra unchanged, which may be null, so
                // registration can see where the flow began.
                intent.putExtra("registerfrom", getIntent().getStringExtra("registerfrom"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // 显示/隐藏密码
        if (b) {
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 游标重新聚焦
        binding.etPassword.setSelection(binding.etPassword.length());
    }

    /**
     * 请求验证码图片
     */
    public void requestCodeImage(CodeImageBean.Req request) {
        // Fetches a code image for the given identity and action type. The request is tied to the
        // activity lifecycle and switched to the helper's schedulers. On success it calls
        // showCodeImage; on failure it only shows the server message.
        ClientManager.getClient()
                .create(IServerApi.class)
                .getCodeImage(request.getIdentity(), request.getType())
                .compose(bindToLifecycle())
                .compose(RxUtils.<CommonResponse<CodeImageBean.Res>>rxSchedulerHelper())
                .subscribe(new NetSubscriber<CodeImageBean.Res>() {

                    @Override
                    public void onSuccess(CodeImageBean.Res response) {
                        handleCodeImage(response);
                    }

                    @Override
                    public void onFail(String failType, String msg) {
                        showToast(msg);
                    }

                    public void handleCodeImage(CodeImageBean.Res result) {
                        showCodeImage(result);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 通过反射通知输入法当前窗口已关闭
        try {
            // windowDismissed is found by reflection, so any lookup or invoke failure is printed
            // and ignored and destruction carries on.
            Method windowDismissed = InputMethodManager.class.getDeclaredMethod("windowDismissed", IBinder.class);
            windowDismissed.invoke(imm, getWindow().getDecorView().getWindowToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Called on every login failure. It hides the spinner and, if the code row is showing, clears
     * the typed code and loads a fresh image. The user then always answers a new image.
     */
    public void hideLoadingAndRefreshCode() {
        binding.loadingView.setVisibility(View.GONE);

        if (binding.llImageCode.getVisibility() == View.VISIBLE) {
            loginRequest.setImagecode("");
            requestCodeImage(new CodeImageBean.Req(loginRequest.getIdentity(), StaticParams.LOGIN_ACTION));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same exit steps as the close icon. Returning true means the default back handling
            // never runs.
            if (MyActivityManager.getInstance().findActivityByClass(MainActivity.class) == null) {
                startActivity(new Intent(mContext, MainActivity.class));
            }
            if (isKeyboardShown(binding.getRoot())) {
                hideKeyboard(binding.getRoot());
            }
            finish();
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_bottom);
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    protected void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while the input method is active, using the view's application
        // window token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public boolean isKeyboardShown(View rootView) {
        // The threshold is 100 dp, converted to pixels by screen density.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The gap is the root view's bottom edge minus the visible frame's bottom edge. For
        // example, at density 3.0 the limit is 300 px, so a 2000 px root bottom with a 1200 px
        // visible bottom gives 800 and counts as the keyboard being shown.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    public void attemptLogin(LoginBean.Req request) {
        // 检测账号是否为空
        if ("".equals(request.getIdentity())) {
            showToast("用户名不能为空");
        }
        // 检测密码是否为空
        else if ("".equals(request.getPassword())) {
            showToast("密码不能为空");
        }
        // 验证码不为空
        else if (imageCodeRequired && "".equals(request.getImagecode())) {
            showToast("验证码不能为空");
        }
        // 开始登录
        else {
            // The loading view is shown before the request starts. From then on, the login
            // button's click handler ignores clicks.
            showLoading();
            doLogin(request);
        }
    }

    public void doLogin(LoginBean.Req request) {
        ClientManager.getClient()
                .create(IServerApi.class)
                .getKeys(request.getIdentity())
                .flatMap(response -> {
                    Observable<CommonResponse<LoginBean.Res>> result;
                    try {
                        // The plain password is never sent. It is encrypted with the key from step
                        // one, and the login call carries the identity, the encrypted password and
                        // the image code.
                        String password = CUtils.encrypt(request.getPassword(), response.getData().getCryptKey());
                        result = ClientManager.getClient()
                                .create(IServerApi.class)
                                .login(request.getIdentity(), password, request.getImagecode());
                    } catch (Exception e) {
                        LogUtil.logStackTrace(e);
                        // If encryption or reading the key fails, the chain ends with an error
                        // carrying the key response's message. The user then sees the server's
                        // text, not the exception.
                        result = Observable.error(new MsgException(response.getMsg()));
                    }
                    return result;
                })
                .compose(bindToLifecycle())
                .compose(RxUtils.<CommonResponse<LoginBean.Res>>rxSchedulerHelper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<LoginBean.Res>() {
                    @Override
                    public void onSuccess(LoginBean.Res result) {
                        handleLoginResult(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Runs first so the spinner goes away. If the code row is already visible,
                        // a new image is fetched here, and showPasswordErrorDialog then does
                        // nothing because it only acts when the row is hidden. So each failure
                        // requests the image once.
                        hideLoadingAndRefreshCode();
                        if ("-8".equals(code)) {
                            imageCodeRequired = true;
                            showPasswordErrorDialog();
                        } else {
                            showToast(msg);
                        }
                    }

                    public void handleLoginResult(LoginBean.Res result) {

                        // Each session field is saved to preferences, together with IS_LOGIN, so
                        // it outlives the process. The static copies below hold the same values
                        // for the current run.
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.UID, result.getUid());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IDENTITY, result.getIdentity());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.AUTH, result.getAuth());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.MOBILE, result.getMobile());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.EXPIRED, result.getExpired());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.UNAME, result.getUname());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.USER_SOURCE, result.getUserSource());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_WHITE, result.getIsWhite());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_LOGIN, true);

                        // 用户id
                        StaticParams.tempString = result.getUid();
                        // auth凭证
                        StaticParams.auth = result.getAuth();
                        // 手机号
                        StaticParams.mobile = result.getMobile();
                        // 用户名
                        StaticParams.identity = result.getIdentity();
                        // isPartnerUser is true only when the user source equals "ronghui". Every
                        // other value, including null, gives false.
                        StaticParams.isPartnerUser = "ronghui".equals(result.getUserSource());

                        if (!StaticParams.isLogin) {
                            StaticParams.isLogin = true;
                        }
                        // Reports the login to the tracker with the user id that has just been
                        // stored.
                        Tracker.INSTANCE.trackLogin(StaticParams.tempString, null);

                        showLoginSuccessAnimation();
                    }
                });
    }

    public void showLoginSuccessAnimation() {
        // The success flip takes two 300 ms steps, 600 ms in all. loadingView turns from 0 to 90
        // degrees, edge-on. It is then swapped for successView, which turns from 270 to 360
        // degrees, so the flip looks continuous.
        flipAnimator = ObjectAnimator.ofFloat(binding.loadingView, "rotationY", 0, 90);
        flipAnimator.setDuration(300);
        flipAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.successView.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                ObjectAnimator flipAnimator2 = ObjectAnimator.ofFloat(binding.successView, "rotationY", 270, 360);
                flipAnimator2.setDuration(300);
                flipAnimator2.start();
                flipAnimator2.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Five events are posted only after both halves of the animation end, so
                        // other screens refresh while this one closes.
                        EventBus.getDefault().post(new GoToMainRefreshEvent());

                        EventBus.getDefault().post(new RefreshUserDataEvent());
                        EventBus.getDefault().post(new LocationEvent());
                        EventBus.getDefault().post(new LoginEvent());
                        EventBus.getDefault().post(new FindModelDetailRefresh());
                        if (MyActivityManager.getInstance().findActivityByClass(MainActivity.class) == null) {
                            startActivity(new Intent(mContext, MainActivity.class));
                        }
                        if (isKeyboardShown(binding.getRoot())) {
                            hideKeyboard(binding.getRoot());
                        }
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_to_bottom);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flipAnimator.start();
        // 登录成功把输入的手机号存储到本地
        SpfUtils.getInstance(App.getInstance()).put("mobile", binding.etMobile.getText().toString().trim());
    }

    public void showCodeImage(CodeImageBean.Res res) {
        // 如果没有显示验证码，则显示并为EditText添加实时监听
        if (binding.llImageCode.getVisibility() == View.GONE) {
            binding.llImageCode.setVisibility(View.VISIBLE);
            textWatcher.addWatchedViews(binding.etImageCode);
            binding.etImageCode.addTextChangedListener(textWatcher);
            binding.btnLogin.setEnabled(false);
        }

        // The image arrives as Base64 text. It is decoded with the default flags (0) and Glide
        // loads the bytes without a fade.
        Glide.with(mContext).load(Base64.decode(res.getImg(), 0)).dontAnimate().into(binding.ivVerifycode);
    }

    public void showPasswordErrorDialog() {
        // Acts only while the code row is hidden, which makes the dialog show once. When the row
        // is already visible, the refresh has been done by hideLoadingAndRefreshCode.
        if (binding.llImageCode.getVisibility() == View.GONE) {
            // 如果没有显示验证码，则请求显示
            requestCodeImage(new CodeImageBean.Req(loginRequest.getIdentity(), StaticParams.LOGIN_ACTION));

            // The dialog can't be dismissed by tapping outside it or pressing back. The user must
            // pick cancel or go to password recovery.
            new AlertDialog.Builder(mContext)
                    .setMessage("用户名或登录密码输入不正确，已错误5次，请点击忘记密码进行找回")
                    .setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("忘记密码", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(mContext, ForgetLoginPwdPhoneActivity.class));
                        }
                    })
                    .show();
        }
    }
}
