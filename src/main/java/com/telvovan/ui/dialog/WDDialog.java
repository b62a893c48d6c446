/*
 * Static helpers that put up Android AlertDialogs: one reusable loading dialog, short icon prompts
 * that close themselves after a delay, and plain message dialogs with up to two buttons. The
 * loading dialog lives in a static field, so showProgress and dismissProgress work as a pair:
 * showing again while one is visible returns the same dialog, and dismissProgress always clears
 * the field. Prompt and message dialogs are not tracked; each prompt schedules its own dismissal
 * on a Handler. Both dismissal paths first find the Activity behind the dialog's context and skip
 * the dismiss while that Activity is finishing.
 */
package com.telvovan.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvovan.library.R;

/**
 *
 * 提示框的工具类（单例）
 *
 */
public class WDDialog {

    /**
     * Holds at most one loading dialog; showProgress returns it as is while it is showing, and only
     * dismissProgress clears it.
     */
    private static AlertDialog progressDialog;

    /**
     * Cancelable loading dialog with a fixed label, by way of showProgress.
     */
    public static void showLoading(Context context) {
        showProgress(context, true, "\u52a0\u8f7d\u4e2d...");
    }

    /**
     * Builds the dialog with the custom progress style, shows it, then swaps the window content
     * for the loading layout. The layout is set after the first show(), once the dialog has
     * installed its own content, so that the custom view replaces it. Returns the dialog that is
     * now stored in progressDialog.
     */
    public static AlertDialog showProgress(Context context, boolean cancelable, String text){
        // Only a dialog that is still showing is reused; one already dismissed or cancelled by a
        // touch outside is replaced, and the field then points to the new one.
        if (null != progressDialog && progressDialog.isShowing()) {
            return progressDialog;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.wd_ui_CustomProgressDialog);
        alertDialog.setCancelable(cancelable);
        progressDialog = alertDialog.create();
        // Touching outside closes the dialog only when it is cancelable, which matches back-button
        // behaviour.
        if(cancelable)progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        Window window = progressDialog.getWindow();
        if(window!=null){
            window.setContentView(R.layout.wd_ui_layout_dialog_progress);
            TextView tvloading = (TextView) window
                    .findViewById(R.id.tv_loading);

            // Empty or null text hides the label so the rest of the layout shows without a blank
            // text line.
            if(TextUtils.isEmpty(text)){
                tvloading.setVisibility(View.GONE);
            }else{
                tvloading.setVisibility(View.VISIBLE);
                tvloading.setText(text);
            }
            progressDialog.show();
        }else{
            // With no window the layout cannot be set, so the call fails with an unchecked
            // exception instead of showing an empty dialog.
            throw new RuntimeException("AlertDialog.getWindow() is Null");
        }

        return progressDialog;
    }

    /**
     * The field is cleared even when the dismiss is skipped, so the next showProgress builds a
     * fresh dialog rather than returning a stale one.
     */
    public static void dismissProgress() {
        // The dismiss is skipped while the owning Activity is finishing, since its windows are
        // being torn down with it.
        if (progressDialog != null && progressDialog.isShowing() && !getActivity(progressDialog.getContext()).isFinishing()) {
            dismissSafely();
        }

        progressDialog = null;
    }

    /**
     * Any exception from dismiss is swallowed and the field cleared, so dismissProgress does not
     * throw from the dismiss itself.
     */
    private static void dismissSafely() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog = null;
        }
    }


     /**
     * 操作失败
     *
     * @param context
     *            上下文
     */
    public static void showDefaultFailure(Context context) {
        showFailure(context,"\u64cd\u4f5c\u5931\u8d25");
    }

    /**
     * 操作失败
     *
     * @param context
     *            上下文
     */
    public static void showFailure(Context context,String prompt) {
        // Failure prompt: cancelable, failure icon, closes itself after 1500 ms.
        WDDialog.showPrompt(context, prompt, true,
                R.drawable.wd_ui_prompt_failure, 1500);
    }

    /**
     * 操作成功
     *
     * @param context
     *            上下文
     */
    public static void showDefaultSuccess(Context context) {
        showSuccess(context,"\u64cd\u4f5c\u6210\u529f");
    }

    /**
     * 操作成功
     *
     * @param context
     *            上下文
     */
    public static void showSuccess(Context context,String sucess) {
        // Same as showFailure but with the success icon; still 1500 ms.
        WDDialog.showPrompt(context, sucess, true,
                R.drawable.wd_ui_prompt_success, 1500);
    }

    /**
     * 显示自定义提示
     *
     * @param context
     * @param text
     * @param bCancelable
     * @param iconId
     * @param nTime
     */
    public static void showPrompt(Context context, String text,
                                  boolean bCancelable, @DrawableRes int iconId, final int nTime) {

        // Each call makes a new dialog that is not stored, so several prompts can be on screen at
        // once and none can be closed through dismissProgress.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.wd_ui_CustomProgressDialog);
        alertDialog.setCancelable(bCancelable);
        final AlertDialog dialog = alertDialog.create();
        if (bCancelable)
            dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        if(window!=null){
            window.setContentView(R.layout.wd_ui_layout_dialog_prompt);

            ImageView imgPrompt = (ImageView) window
                    .findViewById(R.id.img_prompt);
            TextView tvPrompt = (TextView) window.findViewById(R.id.tv_prompt);
            imgPrompt.setImageResource(iconId);

            if(TextUtils.isEmpty(text)){
                tvPrompt.setVisibility(View.GONE);
            }else{
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText(text);
            }
        }else{
            throw new RuntimeException("AlertDialog.getWindow() is Null");
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.show();

        // The Handler is bound to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. After nTime ms the runnable closes the dialog only if
        // it is still showing and its Activity is not finishing; for showSuccess that is 1500 ms,
        // and a prompt the user already cancelled is left alone.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing() && !getActivity(dialog.getContext()).isFinishing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            }
        };
        handler.postDelayed(runnable, nTime);
    }

    public static AlertDialog showMessage(Context context, String message) {
        // No listener is passed, so the single button only closes the dialog.
        return buildDialog(context, "", message, "\u786e\u5b9a", "", null, null);
    }

    /**
     * 显示对话框
     *
     * @param context
     *            上下文
     * @param title
     *            标题
     * @param message
     *            提示信息
     */
    public static AlertDialog showDialog(Context context, String title, String message) {
        // Like showMessage but with a title when it is non-empty.
        return buildDialog(context, title, message, "\u786e\u5b9a", "", null, null);

    }

    /**
     * 显示对话框
     *
     * @param context
     *            上下文
     * @param title
     *            标题
     * @param message
     *            提示信息
     * @param confirmListener
     *            确定按钮点击监听
     */
    public static AlertDialog showDialogWithListener(Context context, String title,
                                               String message, DialogInterface.OnClickListener confirmListener) {
        // One confirm button whose click runs confirmListener; the empty cancel text leaves out a
        // second button.
        return buildDialog(context, title, message, "\u786e\u5b9a", "", confirmListener, null);
    }

    /**
     * Empty or null title, confirm or cancel text leaves that part out; for example showMessage
     * passes "" for title and cancel, so only the message and one button appear. The result of
     * builder.show() is returned, and callers use it as the shown dialog.
     */
    public static AlertDialog buildDialog(Context context, String title,
                                    String message, String confirm, String cancel,
                                    DialogInterface.OnClickListener confirmListener,
                                    DialogInterface.OnClickListener cancelListener) {
        // Uses the context's default dialog theme, unlike the progress and prompt dialogs, which
        // use the custom style.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(confirm)) {
            builder.setPositiveButton(confirm, confirmListener);
        }

        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, cancelListener);
        }

        return builder.show();
    }


    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. Returns
     * null for a null context or when the chain ends without an Activity, as with an application
     * context.
     */
    private static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }
}
