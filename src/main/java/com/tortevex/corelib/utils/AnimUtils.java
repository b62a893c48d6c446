/*
 * Builds ready-made view animations: a 300 ms fade between two alpha values that keeps its final
 * alpha, and a 300 ms slide whose offsets are fractions of the view's own size.
 */
package com.tortevex.corelib.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {
    public static AlphaAnimation createAlphaAnimation(float startAlpha, float endAlpha) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }


    public static TranslateAnimation createTranslateAnimation(float startX, float endX, float startY, float endY) {
        // RELATIVE_TO_SELF makes each value a multiple of the view's own width or height, so
        // startX 0 and endX 1 slide the view one full width to the right.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, startX, Animation.RELATIVE_TO_SELF, endX,
                Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, endY);
        translateAnimation.setDuration(300);
        translateAnimation.setFillEnabled(true);
        return translateAnimation;
    }
}
