/*
 * Contract for the navigation bar above the web page: changing its background, title and
 * visibility, and installing left-back and right-button handlers. Most calls take the hosting
 * Activity and a CallbackContext to reply with; the right-button enable and color setters take
 * neither.
 */
package org.apache.cordova.plugin;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;

import org.apache.cordova.CallbackContext;

public interface INavBarStrategy {

    /**
     * 获取标题栏长什么样.
     */
    AppBarLayout getAppBarLayout();

    /**
     * 导航栏颜色 0xFFFFFFFF
     */
    void setBackgroundcolor(Activity mContext,int color, CallbackContext callbackContext);

    /**
     * 导航栏背景图转为Drawable.
     */
    void setBackgroundDrawable(Activity mContext,Drawable d, CallbackContext callbackContext);

    void setTitleName(Activity mContext,String name, CallbackContext callbackContext);

    void setTitleColor(Activity mContext,int color, CallbackContext callbackContext);

    void hideTitle(Activity mContext,boolean b, CallbackContext callbackContext);

    void showTitle(Activity mContext,boolean b, CallbackContext callbackContext);

    void addLeftBackButtonActionEvent(Activity mContext,String source, CallbackContext callbackContext);

    void removeLeftBackButtonActionEvent(Activity mContext,  CallbackContext callbackContext);

    /**
     * title, icon and clickUrl are passed in as raw strings; icon and clickUrl may be empty.
     */
    void addRightButton(Activity mContext,String title, String icon, String clickUrl, CallbackContext callbackContext);

    void removeRightButton(Activity mContext,  CallbackContext callbackContext);

    /**
     * This method and setRightButtonColor take no Activity or CallbackContext, so they report
     * nothing back to the caller.
     */
    void setRightButtonEnable(final boolean enable);

    /**
     * @param textColor 0xFFFFFFFF类型.
     */
    void setRightButtonColor(final int textColor);
}
