/*
 * Static entry point of the login module: init wires the shared helpers, copies InitParams into
 * CommonInfo statics and prepares one-key login. After that, startLogin, startModifyPwd, login and
 * loginOut drive the flow. init must run first and must get an Application context, because the
 * other methods read what it sets: mContext, the LoginDataManager singleton and the CommonInfo
 * flags. The stored "key_is_login" flag links them: login sets it and stops the pre-login loop,
 * while loginOut clears it and re-runs the one-key setup, which is skipped while the flag is true.
 */
package com.telvovan.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.telvovan.base.architecture.base.subscriber.ApiException;
import com.telvovan.base.architecture.utils.ApplicationUtils;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.subscriber.SubscriberDefalt;
import com.telvovan.login.lifecycle.ActivityWatcher;
import com.telvovan.login.listener.ILoginCallback;
import com.telvovan.login.listener.LoginCallbackDefault;
import com.telvovan.login.onekey.IOneKeyLogin;
import com.telvovan.login.onekey.OneKeyLoginUtil;
import com.telvovan.login.ui.login.WDLoginActivity;
import com.telvovan.login.ui.modify.WDModifyPasswordActivity;

import java.util.Map;

public class WDLoginSDK {

    /**
     * Kept so loginOut can re-run the one-key setup after init; null until init runs.
     */
    private static Context mContext;

    /**
     * Set only by initOneKeyLogin, when one-key login is enabled and the user is not flagged as
     * logged in; may stay null, which startLogin checks.
     */
    private static IOneKeyLogin mOneKeyLoginImpl;
    /**
     * Replaced by a new LoginCallbackDefault on every startLogin call; null before the first one.
     */
    private static ILoginCallback mLoginCallBackDefault;

    public static void init(@NonNull Context context, @NonNull InitParams params) {
        mContext = context;
        ApplicationUtils.init(context);
        // LoginDataManager must exist before initLoginConfig, which calls its getInstance to query
        // the server config.
        LoginDataManager.init(context);
        // The context is cast to Application, so passing an Activity or another non-Application
        // Context throws ClassCastException here.
        ActivityWatcher.watchActivity((Application) context);
        // Must run before initOneKeyLogin, which reads CommonInfo.ONE_KEY_ENABLE as set here.
        initLoginConfig(params);
        initOneKeyLogin(context);
    }

    private static void initLoginConfig(InitParams params) {
        CommonInfo.DEBUG_MODE = params.isDebugMode();
        // Null string params become empty strings, so later concatenation such as the config keys
        // in queryConfigByCodes never sees null; UICONFIG instead falls back to a freshly built
        // default.
        CommonInfo.PRODUCT_CODE = params.getProductCode() == null ? "" : params.getProductCode();
        CommonInfo.CHANNEL_CODE = params.getChannelCode() == null ? "" : params.getChannelCode();
        CommonInfo.PLATFORM_SOURCE = params.getPlatformSource() == null ? "" : params.getPlatformSource();
        CommonInfo.SOURCE = params.getSource() == null ? "" : params.getSource();

        CommonInfo.INVITE_UID = params.getInviteUid() == null ? "" : params.getInviteUid();
        CommonInfo.LOGIN_REG = params.isLoginReg();
        CommonInfo.NEED_LOGIN = params.isNeedLogin();
        CommonInfo.ONE_KEY_ENABLE = params.isOneKeyEnable();
        CommonInfo.CMCC_APP_ID = params.getCmccAppId() == null ? "" : params.getCmccAppId();
        CommonInfo.CMCC_APP_KEY = params.getCmccAppKey() == null ? "" : params.getCmccAppKey();
        CommonInfo.CUCC_APP_KEY = params.getCuccAppKey() == null ? "" : params.getCuccAppKey();
        CommonInfo.CUCC_PUBLIC_KEY = params.getCuccPublicKey() == null ? "" : params.getCuccPublicKey();
        CommonInfo.CTCC_APP_ID = params.getCtccAppId() == null ? "" : params.getCtccAppId();
        CommonInfo.CTCC_APP_SECRET =  params.getCtccAppSecret() == null ? "" : params.getCtccAppSecret();
        CommonInfo.PROTOCOL_URL_REGISTER = params.getProtocolUrlRegister() == null ? "" : params.getProtocolUrlRegister();
        CommonInfo.UICONFIG = params.getUiConfig() == null ? new UIConfig.Builder().build() : params.getUiConfig();

        // PRODUCT_CODE is already set above, which the request keys need; the map step inside
        // queryConfigByCodes stores the results in CommonInfo, so only onWrong is overridden, to
        // log the error code and message.
        LoginDataManager.getInstance().queryConfigByCodes()
                .subscribe(new SubscriberDefalt<BaseUCResponse<Map<String, String>>>() {
                    @Override
                    public void onWrong(ApiException e) {
                        Log.e("WD_LOGIN_SDK", "query config error: " + e.getCode() + " , " + e.getMessage());
                    }
                });
    }

    private static void initOneKeyLogin(Context context){
        // A missing flag reads as false, so after loginOut removes it this setup runs again.
        if(CommonInfo.ONE_KEY_ENABLE
                && !LoginDataManager.getInstance().getSpfHelper().getBoolean("key_is_login", false)){
            mOneKeyLoginImpl = OneKeyLoginUtil.createOneKeyLoginImpl(context);
            // A null implementation marks one-key login unavailable, which sends startLogin to the
            // regular login screen.
            if(mOneKeyLoginImpl == null){
                CommonInfo.ONE_KEY_AVAILABLE = false;
            }else{
                mOneKeyLoginImpl.init();
                OneKeyLoginUtil.startPreLoginLoop();
            }
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static IOneKeyLogin getOneKeyLoginImpl() {
        return mOneKeyLoginImpl;
    }

    public static ILoginCallback getLoginCallBackDefault() {
        return mLoginCallBackDefault;
    }

    /**
     * 发起登录/注册操作
     *
     * @param launchActivity 调用方传入
     * @param callback       返回结果
     */
    public static void startLogin(Activity launchActivity, ILoginCallback callback){
        // Each call overwrites the previously stored callback.
        CommonInfo.USER_LOGIN_CALL_BACK = callback;
        mLoginCallBackDefault = new LoginCallbackDefault();

        ActivityWatcher.setEnterActivityCls(launchActivity.getClass());
        // All three checks are needed: the implementation is only created when one-key login was
        // enabled and the user was not flagged as logged in at the last setup.
        if(CommonInfo.ONE_KEY_ENABLE && CommonInfo.ONE_KEY_AVAILABLE && mOneKeyLoginImpl != null) {
            mOneKeyLoginImpl.openAuthPage(launchActivity);
        }else{
            Intent intent = new Intent(launchActivity, WDLoginActivity.class);
            intent.putExtra("param_need_anim", true);
            launchActivity.startActivity(intent);
            // Called right after startActivity so the slide-in-from-bottom animation replaces the
            // default transition.
            launchActivity.overridePendingTransition(R.anim.wd_slide_in_from_bottom, android.R.anim.fade_out);
        }
    }

    public static void startModifyPwd(Activity launchActivity){
        launchActivity.startActivity(new Intent(launchActivity, WDModifyPasswordActivity.class));
    }

    public static void login(){
        // While this flag is set, initOneKeyLogin skips one-key setup until loginOut removes it.
        LoginDataManager.getInstance().getSpfHelper().put("key_is_login", true);
        OneKeyLoginUtil.stopPreLoginLoop();
    }

    public static void loginOut(){
        LoginDataManager.getInstance().getSpfHelper().remove("key_is_login");
        LoginDataManager.getInstance().getSpfHelper().remove("key_user_token");
        // Uses the context saved by init, so init must have run before loginOut.
        initOneKeyLogin(mContext);
    }

}
