package com.telvovan.view

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ProgressBar

/**
 * 加载中对话框；context 为 null 时不显示
 */
class ProgressDialog(val context: Context?) {

    private var dialog: Dialog? = null

    fun showLoading() {
        // Does nothing without a context or while a dialog is up, so repeated calls never stack
        // dialogs.
        if (context == null || dialog?.isShowing == true) return
        val d = Dialog(context)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(ProgressBar(context))
        // The back key cannot close it; only hideLoading does.
        d.setCancelable(false)
        d.show()
        dialog = d
    }

    /**
     * May be called more than once; only a showing dialog is dismissed.
     */
    fun hideLoading() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // Cleared in every case, so the next showLoading builds a fresh dialog.
        dialog = null
    }
}
