/*
 * A ScrollView that declines to intercept a drag whose horizontal distance from the touch-down
 * point exceeds its vertical distance, leaving such swipes to child views.
 */
package com.zalbelor.intomoney.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private float downX = 0;
    private float downY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScrollView(Context context, AttributeSet attrs,
                              int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float endX = ev.getX();
        float endY = ev.getY();
        float dy = 0.0f;
        float dx = 0.0f;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture's start is recorded and still passed to super so that ScrollView
                // keeps tracking it. The deltas are measured from this point, not from the
                // previous move.
                downX = endX;
                downY = endY;
                break;
            case MotionEvent.ACTION_MOVE:
                // For a touch-down at (100, 200), a move to (130, 210) gives 30 > 10 and returns
                // false. A move to (105, 240) gives 5 < 40, and super decides whether to start
                // scrolling. Equal distances also go to super.
                dy = endY - downY;
                dx = endX - downX;
                float dex = Math.abs(dx);
                float dey = Math.abs(dy);
                //X轴滑动距离大于Y轴说明用户是希望横向滑动，故返回false击穿事件
                if (dex > dey) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
