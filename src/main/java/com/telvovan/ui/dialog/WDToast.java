/*
 * Keeps one Toast, built lazily from the application context, and reuses it for each message so
 * new text replaces what is shown instead of queueing another toast.
 */
package com.telvovan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 防止多次创建Toast的单例
 *
 */
public class WDToast {

    private static Toast toast;
    public static synchronized Toast getToast(Context context) {
        if (toast == null) {
            // The application context keeps the static Toast from holding on to an Activity.
            toast = Toast.makeText(context.getApplicationContext(), "",
                    Toast.LENGTH_SHORT);
        }
        return toast;
    }

    public static void showToast(Context context, String info) {
        ensureToast(context);
        toast.setText(info);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void ensureToast(Context context) {
        if (toast == null) {
            getToast(context);
        }
    }
}
