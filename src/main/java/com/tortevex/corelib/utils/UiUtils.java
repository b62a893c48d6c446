package com.tortevex.corelib.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class UiUtils {

    /**
     * Size in pixels of the default display's app area (without the navigation bar).
     */
    public static Point getScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize leaves out system decorations such as the navigation bar.
        manager.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * The int dp is widened to float and rounded as in ToolUtils.dp2px.
     */
    public static int dp2px(Context context, int dp) {
        return ToolUtils.dp2px(context, dp);
    }
}
