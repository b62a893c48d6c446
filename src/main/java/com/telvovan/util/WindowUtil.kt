package com.telvovan.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object WindowUtil {

    /**
     * Whole screen height including system decorations.
     */
    @JvmStatic
    fun getRealHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        // Includes areas getScreenHeight may leave out, such as a navigation bar.
        return metrics.heightPixels
    }

    /**
     * Screen height available to the app.
     */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // Can be less than getRealHeight when system bars take part of the screen.
        return context.resources.displayMetrics.heightPixels
    }
}
