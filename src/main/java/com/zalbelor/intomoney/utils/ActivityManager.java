/*
 * Gathers static helpers for opening a web page, starting login and gating a loan application.
 * Login goes through WDLoginSDK.startLogin, and its success callback stores the SDK auth string
 * and sends a loginComplement request. Only that request's success runs saveLoginInfo, which
 * writes the user fields to SpfUtils preferences, mirrors them in StaticParams, sets
 * StaticParams.isLogin, reports to the tracker, calls WDLoginSDK.login() and posts refresh events.
 * The two eligibility checks read StaticParams.isLogin and the stored "creditlabel" preference.
 * They start login when the user is logged out, and otherwise only show an informational dialog
 * for certain labels.
 */
package com.zalbelor.intomoney.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.telvovan.lib.tracker.Tracker;
import com.telvovan.login.WDLoginSDK;
import com.telvovan.login.listener.ILoginCallback;
import com.zalbelor.commonreslib.activity.WebActivity;
import com.zalbelor.commonreslib.model.LoginEvent;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.App;
import com.tortevex.corelib.exp.utils.ToastUtil;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.model.event.FindModelDetailRefresh;
import com.tortevex.resourcelib.model.event.GoToMainRefreshEvent;
import com.tortevex.resourcelib.model.event.LocationEvent;
import com.tortevex.resourcelib.model.event.RefreshUserDataEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;

public class ActivityManager {

    /**
     * 启动WebActivity
     */
    public static void openWebUrl(Context context, String url){
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra("url", url);
        context.startActivity(i);
    }

    /**
     * 登录
     */
    public static void login(Activity mActivity) {
        startWdLogin(mActivity);
    }

    //判断是否能进件
    public static void checkCreditEligibility(Activity mActivity) {
        boolean isLogin = StaticParams.isLogin;
        if (!isLogin) {
            login(mActivity);             //未登录 重新登录
        } else {
            String creditLabel = SpfUtils.getInstance(mActivity).getString("creditlabel", "");
            if ("1".equals(creditLabel)) {
                new AlertDialog.Builder(mActivity)
                        .setMessage("已获得示例应用A额度的用户暂不支持该产品，如需借款请前往示例应用A")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            } else if ("2".equals(creditLabel)) {
                new AlertDialog.Builder(mActivity)
                        .setMessage("已获得示例应用B额度的用户暂不支持该产品，如需借款请前往示例应用B")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    //判断是否能进件（更改提示过）
    public static void checkCreditEligibilityAlt(Activity mActivity) {
        boolean isLogin = StaticParams.isLogin;
        if (!isLogin) {
            login(mActivity);             //未登录 重新登录
        } else {
            String creditLabel = SpfUtils.getInstance(mActivity).getString("creditlabel", "");
            if ("1".equals(creditLabel)) {
                new AlertDialog.Builder(mActivity)
                        .setMessage("已获得示例应用A额度的用户暂不支持该产品，如需借款请前往示例应用A")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            } else if ("3".equals(creditLabel)) {
                new AlertDialog.Builder(mActivity)
                        .setMessage("已获得示例应用A或示例应用C额度的用户暂不支持申请该产品，如需借款请前往示例应用A或示例应用C")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    /**
     * Only registration success and login success are handled in this callback. The caller learns
     * the outcome only through the state and events that saveLoginInfo sets.
     */
    public static void startWdLogin(Activity mActivity) {
        WDLoginSDK.startLogin(mActivity, new ILoginCallback() {
            // Registration only shows a toast; user data is saved solely on the login-success
            // path.
            @Override
            public void onRegisterSuccess() {
                ToastUtil.show("注册成功");
            }

            // Stores the SDK auth string in preferences and in StaticParams before the follow-up
            // request, and saveLoginInfo later overwrites both with the auth the server returns.
            @Override
            public void onLoginSuccess(String authString) {
                SpfUtils.getInstance(App.getInstance()).put(SpfKey.AUTH, authString); //更新auth
                StaticParams.auth = authString;
                // loginComplement sends the channel and StaticParams.registerItem. On failure only
                // the message is toasted: uid, mobile and the other fields are not saved, and
                // isLogin is not set.
                ClientManager.getClient()
                        .create(IServerApi.class)
                        .loginComplement(ToolUtils.getUmengChannel(CUtils.getAppContext()), StaticParams.registerItem)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new NetSubscriber<LoginBean.Res>() {

                            @Override
                            public void onSuccess(LoginBean.Res t) {
                                saveLoginInfo(t);
                            }

                            @Override
                            public void onFail(String code, String message) {
                                ToastUtil.show(message);
                            }

                            // Order matters: preferences are written first, then StaticParams,
                            // then isLogin, and only then the tracker, SDK and events run.
                            // Anything reacting to the events therefore finds the new login in
                            // both stores.
                            public void saveLoginInfo(LoginBean.Res resBean) {
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.UID, resBean.getUid());
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.IDENTITY, resBean.getIdentity());
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.AUTH, resBean.getAuth());
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.MOBILE, resBean.getMobile());
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.EXPIRED, resBean.getExpired());
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.USER_NAME, resBean.getUname());
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.USER_SOURCE, resBean.getUserSource());
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_WHITE, resBean.getIsWhite());     // 是否是白名单
                                SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_LOGIN, true);
                                // tempString holds the uid and is the value that the login tracker
                                // call receives.
                                StaticParams.tempString = resBean.getUid();
                                StaticParams.auth = resBean.getAuth();
                                StaticParams.mobile = resBean.getMobile();
                                StaticParams.identity = resBean.getIdentity();
                                // True only for an exact, case-sensitive match; a null source
                                // gives false.
                                StaticParams.isPartnerUser = "ronghui".equals(resBean.getUserSource());
                                StaticParams.isLogin = true;

                                //登录成功统计
                                Tracker.INSTANCE.trackLogin(StaticParams.tempString, null);
                                WDLoginSDK.login();
                                EventBus.getDefault().post(new GoToMainRefreshEvent());
                                EventBus.getDefault().post(new RefreshUserDataEvent());
                                EventBus.getDefault().post(new LocationEvent());
                                EventBus.getDefault().post(new LoginEvent());
                                EventBus.getDefault().post(new FindModelDetailRefresh());
                            }
                        });
            }
        });
    }
}
