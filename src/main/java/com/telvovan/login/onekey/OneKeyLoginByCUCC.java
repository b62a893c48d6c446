/*
 * Implements one-key login through the unicom operator's SDK. init switches the SDK's debug mode
 * and registers the app key and public key. preLogin calls UiOauthManager.login and reports true
 * only when the success code is 0. openAuthPage stores the activity, operation type and package
 * name on the base class. It then describes the SDK's own authorization screen through a UiConfig
 * (navigation bar, logo, local number, hidden brand, login button, protocol) and opens it. When
 * authorization succeeds, the accessCode from the result JSON is passed to loginByToken; other
 * outcomes show a toast suggesting SMS-code login.
 */
package com.telvovan.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.UiOauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.UiConfig;
import com.sdk.mobile.manager.login.cucc.UiOauthManager;
import com.sdk.mobile.manager.login.views.Brand;
import com.sdk.mobile.manager.login.views.LocalMobile;
import com.sdk.mobile.manager.login.views.LoginButton;
import com.sdk.mobile.manager.login.views.Logo;
import com.sdk.mobile.manager.login.views.NavigationBar;
import com.sdk.mobile.manager.login.views.Protocol;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.R;
import com.telvovan.ui.dialog.WDToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * description:
 * 运营商：联通
 * </pre>
 */

public class OneKeyLoginByCUCC extends OneKeyLoginBase {

    public OneKeyLoginByCUCC(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Debug mode is set before init so that it already applies during SDK initialization.
        SDKManager.setDebug(CommonInfo.DEBUG_MODE);
        SDKManager.init(context, CommonInfo.CUCC_APP_KEY, CommonInfo.CUCC_PUBLIC_KEY);
    }

    @Override
    public void preLogin(final PreLoginCallBack callBack) {
        // The flag is cleared the same way as in the other operators' pre-login, and only the
        // callback can restore it.
        CommonInfo.ONE_KEY_AVAILABLE = false;

        UiOauthManager.getInstance(context).login(10, new CallBack() {
            @Override
            public void onSuccess(int code, String msg, int status, Object o, String updateVersion) {
                // Unlike the telecom implementation, this log is written whether or not debug mode
                // is on.
                Log.e("WD_LOGIN_SDK", "联通SDK-login-onSuccess：code = " + code + " , status = " + status + " , msg = " + msg);

                if (callBack != null)
                    callBack.onResult(code == 0);
            }

            @Override
            public void onFailed(int code, int status, String msg) {
                Log.e("WD_LOGIN_SDK", "联通SDK-login-onFailed：code = " + code + " , status = " + status + " , msg = " + msg);

                if (callBack != null)
                    callBack.onResult(false);
            }
        });

    }

    @Override
    public void openAuthPage(Activity activity) {
        // These base-class fields are set before the page opens, so they are already in place when
        // the listener later calls loginByToken.
        super.activity = activity;
        operType = 2;
        appId = context.getPackageName();
        //视图设置
        UiConfig config = new UiConfig("请稍后...", true, true, false);
        NavigationBar navigationBar = new NavigationBar();
        navigationBar.setBackButtonBackground(R.drawable.wd_close_icon);
        navigationBar.setTextColor(0);
        navigationBar.setShowLine(false);
        config.setNavigationBar(navigationBar);
        Logo logo = new Logo();
        // The vertical offsets stack the elements: the logo starts at 80 and, being 70 high, ends
        // at 150; the number sits at 170; the 50-high button starts at 235.
        logo.setOffsetY(80);
        logo.setHeight(70);
        logo.setWidth(70);
        logo.setSrc(CommonInfo.UICONFIG.getAuthLogoRes());
        config.setLogo(logo);

        LocalMobile localMobile = new LocalMobile();
        // The float size is truncated by the cast, so 16.5 becomes 16.
        localMobile.setTextSize((int) CommonInfo.UICONFIG.getMobileTextSize());
        localMobile.setTextColor(CommonInfo.UICONFIG.getMobileTextColor());
        localMobile.setOffsetY(170);
        config.setLocalMobile(localMobile);

        Brand brand = new Brand();
        brand.setShow(false);
        config.setBrand(brand);

        LoginButton loginButton = new LoginButton();
        loginButton.setHeight(50);
        loginButton.setWidth(315);
        loginButton.setOffsetY(235);
        config.setLoginButton(loginButton);

        Protocol protocol = new Protocol();
        config.setProtocol(protocol);

        //打开授权页
        UiOauthManager.getInstance(context).openActivity(config, new UiOauthListener() {
            @Override
            public void onSuccess(OauthResultMode oauthResultMode, UiHandler uiHandler) {
                Log.e("WD_LOGIN_SDK", "联通SDK-openActivity-onSuccess：mode = " + oauthResultMode.toString());

                // Only code 0 counts as authorized. The result object is turned back into a string
                // and parsed to read "accessCode".
                if (oauthResultMode.getCode() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(oauthResultMode.getObject().toString());
                        String token = jsonObject.optString("accessCode");
                        loginByToken(token);
                    } catch (JSONException e) {
                        // A parse failure is only printed. No toast is shown and loginByToken is
                        // not called.
                        e.printStackTrace();
                    }
                } else {
                    // The toast includes the SDK's sequence value in brackets.
                    WDToast.showToast(context, "登录失败，请使用验证码登录【" + oauthResultMode.getSeq() + "】");
                }
            }

            @Override
            public void onFailed(OauthResultMode oauthResultMode, UiHandler uiHandler) {
                Log.e("WD_LOGIN_SDK", "联通SDK-openActivity-onFailed：mode = " + oauthResultMode.toString());

                WDToast.showToast(context, "登录失败，请使用验证码登录【" + oauthResultMode.getSeq() + "】");
            }
        });

    }
}
