/*
 * Caps the list's measured height at 200 dp whatever the parent allows: with AT_MOST, three 48 dp
 * rows measure 144 dp, while more rows stop at 200 dp and scroll.
 */
package com.telvovan.modulebaiduai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.tortevex.corelib.utils.UiUtils;

public class QuestionView extends ListView{
    public QuestionView(Context context) {
        super(context);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec
                        (UiUtils.dp2px(getContext(), 200), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
