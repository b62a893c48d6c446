/*
 * Copies each frame's animated value into the view's animatedValue field; the cast needs an
 * Integer-valued animator, otherwise it throws ClassCastException.
 */
package com.geetest.sdk.views;

import android.animation.ValueAnimator;

final class GT3ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final GT3View view;
    GT3ViewAnimationListener(GT3View view){
        this.view = view;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.animatedValue = (Integer) animation.getAnimatedValue();
    }
}
