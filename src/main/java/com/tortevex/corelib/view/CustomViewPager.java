/*
 * A ViewPager whose swiping stays off until setPageEnable(true) is called. While the flag is
 * false, both touch hooks return false, so the pager neither takes drags from its children nor
 * handles touches itself.
 */
package com.tortevex.corelib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 设置页面是否可以滑动
 */

public class CustomViewPager extends ViewPager {
    private boolean pageEnabled = false;

    /**
     * This can be changed at any time, because each later touch event reads the new value.
     */
    public void setPageEnable(boolean pageEnable) {
        this.pageEnabled = pageEnable;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager starts locked, as the field initializer also does.
        pageEnabled = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pageEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!pageEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
