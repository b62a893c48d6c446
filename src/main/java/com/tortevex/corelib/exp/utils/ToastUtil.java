package com.tortevex.corelib.exp.utils;

import android.widget.Toast;

/**
 * Short toasts on the application context. Call on the main thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        // Needs CUtils.init to have run, because the context is null before that.
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        showToast(msg);
    }
}
