package com.tortevex.corelib.exp.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.tortevex.corelib.utils.ToolUtils;

/**
 * Resource helpers on the application context.
 */
public class UIUtil {

    public static int getColor(int colorRes) {
        // Resolves the color against the application context, not an activity's theme.
        return ContextCompat.getColor(Utils.getContext(), colorRes);
    }

    public static int dp2px(int dp) {
        return ToolUtils.dp2px(Utils.getContext(), dp);
    }

    /**
     * Shows the drawable at the right of the text, at its own size, replacing the other compound
     * drawables.
     */
    public static void setDrawable(TextView textView, int drawableRes) {
        // Loaded through the TextView's own context, so that context's theme applies.
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
