package com.telvovan.ui.utils;

import android.content.Context;

/**
 * 尺寸转换
 */
public class SizeUtils {

    /**
     * dp转px(四舍五入)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 10dp at density 2.75 gives 27.5 + 0.5, so 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
