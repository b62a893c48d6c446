package com.telvovan.login.onekey;

import android.app.Activity;

/**
 * One carrier's one-key login.
 */
public interface IOneKeyLogin {

    void init();

    /**
     * callBack learns whether one-key login can be offered now.
     */
    void preLogin(PreLoginCallBack callBack);

    void openAuthPage(Activity activity);
}
