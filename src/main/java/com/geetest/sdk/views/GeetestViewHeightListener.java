/*
 * Copies each frame's animated value into the view's animatedHeight field; the animator must
 * produce Integer values, because otherwise the cast throws ClassCastException.
 */
package com.geetest.sdk.views;

import android.animation.ValueAnimator;

final class GeetestViewHeightListener implements ValueAnimator.AnimatorUpdateListener {
    final GT3GeetestView view;
    GeetestViewHeightListener(GT3GeetestView view){
        this.view = view;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.animatedHeight = (Integer) animation.getAnimatedValue();
    }
}
