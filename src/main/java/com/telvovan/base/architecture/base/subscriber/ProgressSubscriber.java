/*
 * Subscriber base that shows a progress dialog when a subscription starts and hides it on
 * completion or error. A supplied IProgressDialog is asked for its dialog once, at construction.
 * If none is given or it returns null, the shared WDDialog progress is used, shown through the
 * context that BaseSubscriber holds. Only the four-argument constructor can make the dialog
 * cancelable, and cancelling then calls onCancelProgress, which subclasses may override.
 */
package com.telvovan.base.architecture.base.subscriber;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.telvovan.ui.dialog.WDDialog;

public abstract class ProgressSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener {
    /**
     * When false, showProgress and dismissProgress do nothing, so no dialog appears at all.
     */
    private boolean isShowProgress = true;
    private IProgressDialog progressDialog;
    private AlertDialog mDialog;

    public ProgressSubscriber(Context context) {
        super(context);
        init(false);
    }

    public ProgressSubscriber(Context context, IProgressDialog progressDialog) {
        super(context);
        this.progressDialog = progressDialog;
        init(false);
    }

    public ProgressSubscriber(Context context, IProgressDialog progressDialog, boolean isShowProgress, boolean cancelable) {
        super(context);
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        init(cancelable);
    }

    /**
     * Each constructor calls this last, because it reads progressDialog, which must already be
     * assigned.
     */
    private void init(boolean cancelable) {
        if (progressDialog != null) {
            mDialog = progressDialog.getDialog();
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
                if (cancelable) {
                    mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            onCancelProgress();
                        }
                    });
                }
            }
        }
    }

    private void showProgress() {
        if (isShowProgress) {
            if (mDialog != null) {
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            } else {
                // The context is held weakly; if it has been collected, no fallback progress is
                // shown.
                if (contextWeakReference != null && contextWeakReference.get() != null) {
                    WDDialog.showProgress(contextWeakReference.get(), false, "");
                }
            }
        }
    }

    private void dismissProgress() {
        if (isShowProgress) {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } else {
                // The fallback dismiss needs no context, so it runs without the weak-reference
                // check.
                WDDialog.dismissProgress();
            }
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        // BaseSubscriber's error handling runs before the dialog is hidden.
        super.onError(e);
        dismissProgress();
    }

    @Override
    public void onCancelProgress() {
    }
}
