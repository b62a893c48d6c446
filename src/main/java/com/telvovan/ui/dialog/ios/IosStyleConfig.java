/*
 * Settings holder for one iOS-style dialog: the builder writes its fields directly and the
 * fragment reads them when it binds its views.
 */
package com.telvovan.ui.dialog.ios;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

/**
 *ios风格的dialog配置
 *
 */
class IosStyleConfig {
    CharSequence title;
    CharSequence message;
    CharSequence cancelText;
    CharSequence confirmText;
    int confirmColor;
    int cancelColor;
    int messageColor;
    int titleColor;
    int textSize;
    boolean showCancel;
    int gravity;
    View  customView;
    DialogInterface.OnClickListener confirmListener;
    DialogInterface.OnClickListener cancelListener;


    //内部类持有外部类单例的静态内部类单例
    private static final class InstanceHolder{
        private static final IosStyleConfig instance = new IosStyleConfig();
    }

     /**
      * Private, so instances come only from createDefault or the holder.
      */
     private IosStyleConfig(){
        initDefaults();
    }

    /** 构造器创建默认配置
     * @return
     */
    public static IosStyleConfig createDefault(){
        // Each call returns a fresh instance, so every builder, and the dialog it shows, has its
        // own settings.
        IosStyleConfig instance = new IosStyleConfig();
        instance.initDefaults();
        return instance;
    }

    /**
     * 配置默认属性
     */
    private void initDefaults() {
        this.titleColor = Color.parseColor("#333333");
        this.title = "";
        this.message ="";
        this.cancelText = "\u53d6\u6d88";
        this.confirmText = "\u786e\u5b9a";
        // The cancel button stays hidden until setCancelText or setShowCancel turns it on. Colors
        // and textSize are left at 0, which the fragment reads as not set and keeps its layout or
        // fallback values.
        this.showCancel = false;
        this.gravity = Gravity.CENTER;
    }
}
