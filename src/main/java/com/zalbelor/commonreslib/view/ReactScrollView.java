/*
 * A ScrollView that forwards every scroll-position change to one optional listener, passing the
 * new horizontal and vertical offsets.
 */
package com.zalbelor.commonreslib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ReactScrollView extends ScrollView {
    private OnScrollListener mListener;

    public ReactScrollView(Context context) {
        super(context);
    }

    public ReactScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ReactScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held; a new call replaces it, and null stops the callbacks.
     */
    public void setScrollListener(OnScrollListener l) {
        this.mListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super so the view's own scroll handling completes first; the old offsets are
        // not passed on.
        if (this.mListener != null) {
            this.mListener.onScroll(l, t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int x, int y);
    }
}
