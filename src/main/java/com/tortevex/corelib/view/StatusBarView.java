/*
 * A plain View that adds nothing to the base class. It serves as a status bar placeholder whose
 * height is set by the layout or by code that sizes it.
 */
package com.tortevex.corelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * statubar占位图
 */

public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
