/*
 * Runs the settings screen. It shows the cache size and a version label, and the tapped row
 * decides what happens next: clearing the cache, checking for an update, logging out, or opening
 * the password or profile screens. Logout and update checks go through the server API on the
 * lifecycle-bound scheduler helper, and their callbacks route back into this activity's own
 * methods. Both the success and the failure path of logout end in logoutAndFinish, which wipes the
 * stored login fields and static session values, posts a LogoutEvent and finishes with RESULT_OK.
 * The update response's status string picks one of three outcomes: a toast, an optional dialog or
 * a forced dialog.
 */
package com.zalbelor.intomoney.activity.my.Setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivitySettingBinding;
import com.telvovan.lib.tracker.Tracker;
import com.telvovan.login.WDLoginSDK;
import com.telvovan.modulebaiduai.utils.DbManager;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.commonreslib.view.MyUpdateDialog;
import com.zalbelor.intomoney.App;
import com.zalbelor.intomoney.activity.my.PersonalInfo.PersonalInfoActivity;
import com.zalbelor.intomoney.activity.my.updatePassword.UpdatePasswordActivity;
import com.zalbelor.intomoney.service.DownloadApkService;
import com.tortevex.corelib.base.BaseActivity;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.DataClearManager;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.model.ApkUpdateBean;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.model.event.LogoutEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<BaseViewModel, ActivitySettingBinding> {

    /**
     * Storage read and write permissions, requested before the cache size is read and again before
     * the cache is cleared.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected BaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initData() {
        setTitleName("设置");
        showContentView();
        binding.setClickListener(this);
        // The version label is filled from a fixed literal here, while checkUpdate sends the
        // installed version name to the server.
        binding.tvVersion.setText(String.format(getString(R.string.str_version_code), "2.2.1"));
        // 需要检测权限处理
        RxPermissions.getInstance(mContext)
                .request(permissions)
                .subscribe(aBoolean -> {
                    // The callback runs once the permission request answers, on either outcome; if
                    // reading the size throws, the label is set to an empty string.
                    String totalCacheSize = "";
                    try {
                        totalCacheSize = DataClearManager.getTotalCacheSize(mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.tvCacheSize.setText(totalCacheSize);
                });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_logout:
                // 退出登录
                new AlertDialog.Builder(mContext)
                        .setMessage("确定要退出登录吗？")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The progress dialog is shown before logout() starts the server
                                // request, and both of that request's callbacks close the screen.
                                showProgressDialog();
                                logout();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.ll_clear_cache:
                // 清除缓存
                new AlertDialog.Builder(mContext)
                        .setMessage("确定清除缓存")
                        .setCancelable(false)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialogInterface, i) -> {
                            // Permissions are requested again at confirm time. After the file
                            // cache and the database are cleared, the size is recomputed so the
                            // label shows what remains, or an empty string if that read fails.
                            RxPermissions.getInstance(mContext)
                                    .request(permissions)
                                    .subscribe(aBoolean -> {
                                        DataClearManager.clearAllCache(mContext);
                                        DbManager.getInstance().clearAll();
                                        String totalCacheSize = "";
                                        try {
                                            totalCacheSize = DataClearManager.getTotalCacheSize(mContext);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        binding.tvCacheSize.setText(totalCacheSize);
                                    });
                        })
                        .create()
                        .show();
                break;
            case R.id.ll_version:
                // Progress is shown before the version request; the response then decides whether
                // a toast, an optional dialog or a forced dialog follows.
                showProgressDialog();
                checkUpdate();
                break;
            case R.id.tv_update_login_pwd:
                startActivity(new Intent(mContext, UpdatePasswordActivity.class));
                break;
            case R.id.tv_userinfo:
                startActivity(new Intent(this,PersonalInfoActivity.class));
                break;
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps cannot close it. The positive
     * button starts DownloadApkService with the link under the apk_download_url extra, and the
     * negative one only dismisses.
     */
    public void showForceUpdateDialog(ApkUpdateBean data) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_update_available))
                .setMessage(data.getMessage())
                .setPositiveButton(mContext.getResources().getString(R.string.update_ok), (dialog, which) -> {
                    Intent intent = new Intent(mContext, DownloadApkService.class);
                    intent.putExtra("apk_download_url", data.getLink());
                    mContext.startService(intent);
                    dialog.dismiss();
                }).setNegativeButton(mContext.getResources().getString(R.string.update_no), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * [概要] 显示普通更新对话框
     */
    public void showOptionalUpdateDialog(ApkUpdateBean data) {
        // No show() call is made here; the dialog is only constructed with the context and the
        // response.
        new MyUpdateDialog(mContext, data);
    }

    public void showAlreadyLatestToast() {
        showToast("当前为最新版本");
    }

    /**
     * Order matters: the local session is cleared first, then LogoutEvent is posted, then the
     * caller receives RESULT_OK with the original intent before finish().
     */
    public void logoutAndFinish() {
        clearLoginData();
        EventBus.getDefault().post(new LogoutEvent());
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * [概述] 清除登录状态
     */
    protected void clearLoginData() {
        // Each login preference is overwritten with an empty string, and the login flag with
        // false, rather than removed.
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_TOKEN, "");
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_USER_ID, "");
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_PHONE, "");
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_ACCOUNT, "");
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_USER_NAME, "");
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_REAL_NAME, "");
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_PROFILE, "");
        SpfUtils.getInstance(mContext).put(SpfKey.LOGIN_STATE, false);
        // The logout is tracked with the token before the next line blanks
        // StaticParams.tempString; swapping the two would report an empty token.
        Tracker.INSTANCE.trackLogout(StaticParams.tempString, null);
        StaticParams.tempString = "";
        StaticParams.mobile = "";
        StaticParams.identity = "";
        StaticParams.auth = "";
        StaticParams.isLogin = false;
        StaticParams.isPartnerUser = false;
        // The cached profile becomes a fresh empty object rather than null, so readers of
        // cachedUserInfo get a blank record after logout.
        StaticParams.cachedUserInfo = new UserInfoBean.Res();
        WDLoginSDK.loginOut();
    }

    public void checkUpdate() {
        // Sends the platform name and the installed version name; onSuccess casts the response to
        // ApkUpdateBean.
        ClientManager.getClient().create(IServerApi.class).getAppVersion(
                "android", ToolUtils.getVersionName(App.getInstance())).compose(this.bindToLifecycle()).compose(RxUtils.rxSchedulerHelper(this)).subscribe(new NetSubscriber(this) {
            @Override
            public void onSuccess(Object data) {
                handleUpdate((ApkUpdateBean) data);
            }

            @Override
            public void onFail(String code, String msg) {
                // A failed check is only logged and shows no toast.
                LogUtil.logObject("更新接口失败");
            }

            public void handleUpdate(ApkUpdateBean apkUpdateResponse) {
                // Update status "0" means already latest, "1" optional and "2" forced; any other
                // value, including null, matches no branch and shows nothing.
                if ("0".equals(apkUpdateResponse.getUpdate())) {
                    showAlreadyLatestToast();
                } else if ("1".equals(apkUpdateResponse.getUpdate())) {
                    showOptionalUpdateDialog(apkUpdateResponse);
                } else if ("2".equals(apkUpdateResponse.getUpdate())) {
                    showForceUpdateDialog(apkUpdateResponse);
                }
            }
        });
    }

    public void logout() {
        // Sends the current token. Success and failure both call logoutAndFinish, so the local
        // session is cleared even when the server rejects the request; on failure the message is
        // shown as a toast first.
        ClientManager.getClient().create(IServerApi.class)
                .logout(StaticParams.tempString)
                .compose(bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(this))
                .subscribe(new NetSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleLogout((String) data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        SettingActivity.this.showToast(msg);
                        logoutAndFinish();
                    }

                    public void handleLogout(String res) {
                        logoutAndFinish();
                    }
                });
    }
}
