/*
 * Contract for user actions from the web layer: starting a login from a URL, and enabling or
 * disabling login.
 */
package org.apache.cordova.plugin;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

/**
 * Actions for user
 */
public interface IUserStrategy {
    void login(Activity mContext,String url, CallbackContext reast);

    void setLoginEnabled(Activity mContext,boolean enable, CallbackContext r);
}
