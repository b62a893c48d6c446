package com.zalbelor.intomoney;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.telvovan.lib.tracker.Tracker;
import com.telvovan.lib.tracker.lifecycle.ITrackerContext;
import com.telvovan.login.InitParams;
import com.telvovan.login.WDLoginSDK;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.CoreConstants;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.utils.StaticParams;

/**
 * The application: sets up the context holders, the login SDK and the tracker, and restores the
 * session saved by the last login, before any screen runs.
 */
public class App extends Application implements ITrackerContext {

    private static App instance;

    /** 一键登录: each carrier's app id and key (or secret) as its one-key SDK takes them. */
    private static final String CMCC_APP_ID = "300011950001";
    private static final String CMCC_APP_KEY = "fastloan-cmcc-key";
    private static final String CUCC_APP_KEY = "fastloan-cucc-key";
    private static final String CUCC_PUBLIC_KEY = "fastloan-cucc-public-key";
    private static final String CTCC_APP_ID = "8138111001";
    private static final String CTCC_APP_SECRET = "fastloan-ctcc-secret";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        // CUtils first: SpfUtils.getInstance(), the base URL ("key_app_base_url") and AppClient
        // all read its context.
        CUtils.init(this);
        // A separate preferences helper from another package, set up on its own.
        org.apache.cordova.view.SpfUtils.init(this);
        // 手机系统版本, sent as the Device-Version header
        StaticParams.deviceVersion = Build.VERSION.RELEASE;
        // Runs before the login SDK and the tracker start, so StaticParams already holds the
        // session when they do.
        restoreSession();
        // One-key login is switched on and takes all three carriers' values declared above.
        WDLoginSDK.init(this, new InitParams.Builder()
                .setChannelCode(ToolUtils.getUmengChannel(this))
                .setPlatformSource(StaticParams.PLATFORM_ANDROID)
                .setProtocolUrlRegister(CoreConstants.REGISTER_AGREEMENT_URL)
                .setOneKeyEnable(true)
                .setCmccAppId(CMCC_APP_ID)
                .setCmccAppKey(CMCC_APP_KEY)
                .setCuccAppKey(CUCC_APP_KEY)
                .setCuccPublicKey(CUCC_PUBLIC_KEY)
                .setCtccAppId(CTCC_APP_ID)
                .setCtccAppSecret(CTCC_APP_SECRET)
                .build());
        // The project name goes before init: page events carry it with the page (channel.project..page).
        Tracker.INSTANCE.setProjectNameIfIdle("fastloan");
        Tracker.INSTANCE.init(this);
    }

    /**
     * 登录信息: the values every login path stores, read back so a restart stays logged in.
     */
    private void restoreSession() {
        SpfUtils spf = SpfUtils.getInstance(this);
        // Every logout stores an empty uid, so a stored uid means a live session.
        StaticParams.isLogin = !TextUtils.isEmpty(spf.getString(SpfKey.UID, ""));
        // When logged out, the fields below keep whatever values they already had.
        if (StaticParams.isLogin) {
            // tempString holds the restored uid.
            StaticParams.tempString = spf.getString(SpfKey.UID, "");
            StaticParams.auth = spf.getString(SpfKey.AUTH, "");
            StaticParams.identity = spf.getString(SpfKey.IDENTITY, "");
            StaticParams.mobile = spf.getString(SpfKey.MOBILE, "");
            // True only when the stored source equals RONGHUI_CHANNEL. A missing source reads as
            // "" and gives false.
            StaticParams.isPartnerUser = StaticParams.RONGHUI_CHANNEL.equals(spf.getString(SpfKey.USER_SOURCE, ""));
        }
    }
}
