package com.telvovan.login.listener;

import com.telvovan.login.CommonInfo;
import com.telvovan.login.lifecycle.ActivityWatcher;

/**
 * The callback the SDK's pages report to: it passes the result on to the host's callback and, on
 * login, closes the SDK's pages.
 */
public class LoginCallbackDefault implements ILoginCallback {

    @Override
    public void onRegisterSuccess() {
        // Without a host callback, the result is dropped.
        if (CommonInfo.USER_LOGIN_CALL_BACK != null) {
            CommonInfo.USER_LOGIN_CALL_BACK.onRegisterSuccess();
        }
    }

    @Override
    public void onLoginSuccess(String token) {
        if (CommonInfo.USER_LOGIN_CALL_BACK != null) {
            CommonInfo.USER_LOGIN_CALL_BACK.onLoginSuccess(token);
        }
        // Runs even without a host callback, and after the host has been told.
        ActivityWatcher.finishLoginActivities();
    }
}
