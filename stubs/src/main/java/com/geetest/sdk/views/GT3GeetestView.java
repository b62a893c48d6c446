package com.geetest.sdk.views;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Geetest GT3 SDK's button animation view (the vendor AAR is not served): a plain
 * view that keeps the depth and height its animators hand it; the state calls of the button's
 * runnables start no animation and draw nothing.
 */
public class GT3GeetestView extends View {

    int animatedDepth;
    int animatedHeight;

    public GT3GeetestView(Context context) {
        super(context);
    }

    void showBackground() {
    }

    void resetClick() {
    }

    void stopIdle() {
    }

    void startClickAnimation() {
    }

    void startWait() {
    }

    void showSuccess() {
    }

    void showFile() {
    }
}
