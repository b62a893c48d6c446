package com.telvovan.component.utils

import android.content.Context

object UiUtils {

    /**
     * dp转px，四舍五入
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        // Adding 0.5 rounds positive results: 3dp at density 1.5 is 4.5 + 0.5, which gives 5px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
