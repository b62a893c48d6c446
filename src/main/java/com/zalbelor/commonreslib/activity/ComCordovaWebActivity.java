/*
 * Hosts a Cordova web page for the URL passed in the intent and loads it with device and auth
 * headers built from StaticParams and NetSecurity. initView registers the activity with
 * MyActivityManager, styles the status bar and toolbar, loads the page and starts listening for a
 * local broadcast. onDestroy unregisters the receiver and removes the activity from the manager.
 * When the broadcast carries user data whose parsed serial id is non-empty, an AuthSuccessEvent is
 * posted and the screen closes; every other case shows the same failure toast.
 */
package com.zalbelor.commonreslib.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.tortevex.corelib.exp.utils.ToastUtil;
import com.tortevex.corelib.exp.utils.UIUtil;
import com.tortevex.corelib.net.NetSecurity;
import com.tortevex.corelib.utils.MyActivityManager;
import com.tortevex.corelib.utils.StatusBarUtil;
import com.tortevex.resourcelib.model.ShebaoBean;
import com.tortevex.resourcelib.model.event.AuthSuccessEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.BaseCordovaWebActivity;
import org.apache.cordova.CallbackContext;
import org.greenrobot.eventbus.EventBus;

////通用wevview
public class ComCordovaWebActivity extends BaseCordovaWebActivity{
    /**
     * Set once in initView and returned as the intent-filter host name.
     */
    private String packageName;
    private String url;
    @Override
    protected void initView() {
        packageName = getPackageName();
        MyActivityManager.getInstance().pushActivity(this);
        StatusBarUtil
                .setStatusBarMode(this, 0);
        StatusBarUtil.setColor(this,
                getResources().getColor(com.zalbelor.commonreslib.R.color.bg_ffda43));
        setTopLeftButton(com.zalbelor.commonreslib.R.drawable.ic_back);
        setTitleColor(UIUtil.getColor(
                com.zalbelor.commonreslib.R.color.text_color_030303));
        toolbar.setBackgroundColor(UIUtil.getColor(com.zalbelor.commonreslib.R.color.bg_ffda43));
        // The page URL comes only from the "url" extra of the starting intent.
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url,buildHeaders());
        // Uses the app-local broadcast manager, so only broadcasts sent through it with this
        // action reach the receiver; it stays registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(authResultReceiver,
                new IntentFilter("sendSocialSerialIdBoardcast"));
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initCustomPlugin() {
        super.initCustomPlugin();
    }

    @Override
    public void setUserAgent(WebSettings settings) {
        // Keeps the WebView's default user agent in front and appends an app tag with the
        // installed version name and a Cordova marker.
        settings.setUserAgentString(settings.getUserAgentString()+" Lender(Intomoney/"+getAppVersionName(this)+") Cordova/1.0.0");
    }

    @Override
    public String getIntentFilterDataHostName() {
        return packageName;
    }

    /**
     * Looks up this package's version name through PackageManager; a failed lookup is only
     * printed.
     */
    private  String getAppVersionName(Context context) {
        // 当前应用的版本名称
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = info.versionName;

        return versionName;

    }
    //目前还未支持跳转主界面
    @Override
    public void switchTab(Activity activity, int tarBarIndex, String eventJson, CallbackContext callBack) {

    }

    @Override
    public void backTo(Activity activity, String pageId, CallbackContext callBack) {

    }

    /**
     * Builds the headers for the page load. Keys-Identity and Authorization are added only when
     * their StaticParams values are non-empty. encodeAccessTokenBefore runs before the tag and
     * sign are read, and they are joined as "tag=<tag>;sign=<sign>" for Device-Mac.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("accept", "application/json");
        map.put("Device", "0");
        map.put("Device-ID", android.os.Build.MODEL);
        if (!"".equals(StaticParams.identity)) {
            map.put("Keys-Identity", StaticParams.identity);
        }
        map.put("Device-Version", StaticParams.deviceVersion);
        NetSecurity.getInstance(mContext).encodeAccessTokenBefore();
        map.put("Device-Mac", "tag=" + NetSecurity.getInstance(null).getAccessTokenTag() + ";" + "sign=" + NetSecurity.getInstance(null).getAccessTokenSign());
        map.put("Channel", "8");
        if (!"".equals(StaticParams.auth)) {
            map.put("Authorization", StaticParams.auth);
        }
        return map;
    }

    private BroadcastReceiver authResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Three paths end in the same failure toast: no extras, an empty userdata string, or
            // parsed data with no serial id.
            if (intent != null && intent.getExtras() != null) {
                String userData = intent.getExtras().getString("userdata");
                if (TextUtils.isEmpty(userData)) {
                    ToastUtil.showToast("授权失败，请稍后再试");
                } else {
                    ShebaoBean bean = new Gson().fromJson(userData, ShebaoBean.class);
                    if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getSerialId())) {
                        // Posts the serial id together with the fixed value "4", then finishes so
                        // control returns to the previous screen.
                        EventBus.getDefault().post(new AuthSuccessEvent("4", bean.getData().getSerialId()));
                        finish();
                    } else {
                        ToastUtil.showToast("授权失败，请稍后再试");
                    }
                }
            } else {
                ToastUtil.showToast("授权失败，请稍后再试");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView and removes this activity from
        // MyActivityManager, matching pushActivity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(authResultReceiver);
        MyActivityManager.getInstance().finishActivity(this);
    }
}
