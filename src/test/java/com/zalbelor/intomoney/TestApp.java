package com.zalbelor.intomoney;

import com.telvovan.stub.AppApiServer;
import com.telvovan.modulebaiduai.activity.onlinechart.OnlineChatViewModel;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.SpfUtils;

/**
 * The app under Robolectric (robolectric.properties): the app's API replacement is started and set
 * as the base URL before App sets up its clients, the login SDK's included, which read it once; the
 * chat's token and welcome addresses point at its easemob/ and kefu/ parts.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // init comes first because the CUtils calls below rely on it.
        CUtils.init(this);
        try {
            // This must run before super.onCreate, where the clients take the base URL once.
            CUtils.setBaseUrl(AppApiServer.start());
            SpfUtils.getInstance(this).putString(OnlineChatViewModel.KEY_EASEMOB_URL, AppApiServer.current().url() + "easemob/");
            SpfUtils.getInstance(this).putString(OnlineChatViewModel.KEY_KEFU_URL, AppApiServer.current().url() + "kefu/");
        } catch (java.io.IOException e) {
            // onCreate cannot throw IOException, so a stub that fails to start aborts the app.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
