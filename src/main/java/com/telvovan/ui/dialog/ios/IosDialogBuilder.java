package com.telvovan.ui.dialog.ios;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * IosDialog通用构造器
 * @usage
 * 弹出确认对话框
 * new IosDialogBuilder()
 * .setTitle("更改邮箱")
 * .setMessage("所有与此邮箱相关事务将收不到邮件通知")
 * .show(this);
 *
 * 弹出带有双按钮的确认对话框
 * new IosDialogBuilder()
 * .setTitle("温馨提示")
 * .setMessage("确认取消签署吗？")
 * .setConfirmText("更改")
 * .setCancelText("取消")
 * .setConfirmListener(onClickListener)
 * .show(this);
 *
 */

public class IosDialogBuilder {

    /**
     * Each builder owns a fresh config. It is not the shared instance held in IosStyleConfig.
     */
    private IosStyleConfig config ;

    public IosDialogBuilder() {
        this.config = IosStyleConfig.createDefault();
    }

    /**
     * 设置标题
     * @param title
     * @return
     */
    public IosDialogBuilder setTitle(CharSequence title){
        this.config.title = title;
        return this;
    }

    /**
     * 设置提示内容
     * @param message
     * @return
     */
    public IosDialogBuilder setMessage(CharSequence message){
        this.config.message = message;
        return this;
    }

    /**
     * 设置确认按钮文案
     * @param confirmText
     * @return
     */
    public IosDialogBuilder setConfirmText(CharSequence confirmText){
        this.config.confirmText = confirmText;
        return this;
    }

    /**
     * 设置取消按钮文案
     * @param cancelText
     * @return
     */
    public IosDialogBuilder setCancelText(CharSequence cancelText){
        // Setting cancel text also turns the cancel button on. A later setShowCancel(false) hides
        // it again.
        this.config.cancelText = cancelText;
        this.config.showCancel = true;
        return this;
    }

    /**
     * 设置按钮文字大小
     * @param size
     * @return
     */
    public IosDialogBuilder setTextSize(int size){
        // 0 means the layout's own text size is kept.
        this.config.textSize = size;
        return this;
    }

    /**
     * 设置标题颜色
     * @param titleColor
     * @return
     */
    public IosDialogBuilder setTitleColor(int titleColor){
        this.config.titleColor = titleColor;
        return this;
    }

    /**
     * 设置确认按钮颜色
     * @param confirmColor
     * @return
     */
    public IosDialogBuilder setConfirmColor(int confirmColor){
        // For confirmColor, cancelColor and messageColor, 0 means the default color is kept. A
        // fully transparent color therefore cannot be chosen.
        this.config.confirmColor = confirmColor;
        return this;
    }

    /**
     * 设置取消按钮颜色
     * @param cancelColor
     * @return
     */
    public IosDialogBuilder setCancelColor(int cancelColor){
        this.config.cancelColor = cancelColor;
        return this;
    }

    /**
     * 设置文字内容颜色
     * @param messageColor
     * @return
     */
    public IosDialogBuilder setMessageColor(int messageColor){
        this.config.messageColor = messageColor;
        return this;
    }

    /**
     * 设置文字内容对齐方式
     * @param gravity
     * @return
     */
    public IosDialogBuilder setGravity(int gravity){
        this.config.gravity = gravity;
        return this;
    }

    /**
     * 设置显示取消按钮
     * @param showCancel
     * @return
     */
    public IosDialogBuilder setShowCancel(boolean showCancel){
        this.config.showCancel = showCancel;
        return this;
    }

    /**
     * 设置确认按钮点击事件
     * @param confirmListener
     * @return
     */
    public IosDialogBuilder setConfirmListener(DialogInterface.OnClickListener confirmListener){
        this.config.confirmListener = confirmListener;
        return this;
    }
    /**
     * 设置取消按钮点击事件
     * @param cancelListener
     * @return
     */
    public IosDialogBuilder setCancelListener(DialogInterface.OnClickListener cancelListener){
        this.config.cancelListener = cancelListener;
        return this;
    }

    /**
     * 提示内容添加自定义布局
     * @param customView
     * @return
     */
    public IosDialogBuilder setCustomView(View customView){
        // The view is added straight into the dialog's content, so it must not already have a
        // parent.
        this.config.customView = customView;
        return this;
    }

    /**
     * 显示ios风格的dialog弹框
     */
    public IosStyleFragmentDialog show(FragmentActivity activity) {
        // The config is passed by reference. Changing this builder after show changes the shown
        // dialog's fields, and the dialog sets its own reference to null on dismiss.
        IosStyleFragmentDialog dialog = IosStyleFragmentDialog.newInstance();
        dialog.setConfig(this.config);
        dialog.show(activity.getSupportFragmentManager(), "IosStyleFragmentDialog");
        return dialog;
    }
}
