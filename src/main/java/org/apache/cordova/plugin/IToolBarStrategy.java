package org.apache.cordova.plugin;

import android.app.Activity;

import org.apache.cordova.CallbackContext;

/**
 * 页面底部按钮栏的操作，由ToolBarPlugin调用
 */
public interface IToolBarStrategy {

    /**
     * Called on the UI thread. An implementation may answer callbackContext itself; otherwise the
     * plugin replies success once it returns.
     */
    void show(Activity mContext, boolean show, CallbackContext callbackContext);

    void hide(Activity mContext, boolean hide, CallbackContext callbackContext);

    /**
     * 底部栏背景颜色 0xFFFFFFFF
     */
    void setBackgroundColor(Activity mContext, int color, CallbackContext callbackContext);

    void setButtonColor(Activity mContext, int color, CallbackContext callbackContext);
}
