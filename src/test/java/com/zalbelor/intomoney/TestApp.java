package com.zalbelor.intomoney;

import com.telvovan.stub.AppApiServer;
import com.tortevex.corelib.utils.CUtils;

/**
 * The app under Robolectric (robolectric.properties): the app's API replacement is started and set
 * as the base URL before App sets up its clients, the login SDK's included, which read it once.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        CUtils.init(this);
        try {
            CUtils.setBaseUrl(AppApiServer.start());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
