/*
 * Copies each frame's animated value into the view's animatedDepth field; the animator must
 * produce Integer values, because otherwise the cast throws ClassCastException.
 */
package com.geetest.sdk.views;

import android.animation.ValueAnimator;

final class GeetestViewDepthListener implements ValueAnimator.AnimatorUpdateListener {
    final GT3GeetestView view;
    GeetestViewDepthListener(GT3GeetestView view){
        this.view = view;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.animatedDepth = (Integer) animation.getAnimatedValue();
    }
}
