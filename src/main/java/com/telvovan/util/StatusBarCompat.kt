package com.telvovan.util

import android.content.Context

object StatusBarCompat {

    /**
     * Height of the system status bar in pixels, 0 when the system has no such dimension.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier gives 0 when the name is unknown, hence the check.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
