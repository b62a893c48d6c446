package com.geetest.sdk.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Geetest GT3 SDK's captcha button (the vendor AAR is not served): a plain row of
 * the animation view, the logo and the state, hint and tip texts that the state runnables set;
 * StateHandler gives them the button.
 */
public class GT3GeetestButton extends LinearLayout {

    final GT3GeetestView stateController;
    final ImageView logoView;
    final TextView textView;
    final TextView hintView;
    final TextView tipView;
    boolean showLogo = true;
    boolean finished;

    public GT3GeetestButton(Context context) {
        super(context);
        stateController = new GT3GeetestView(context);
        logoView = new ImageView(context);
        textView = new TextView(context);
        hintView = new TextView(context);
        tipView = new TextView(context);
        hintView.setVisibility(GONE);
        tipView.setVisibility(GONE);
        addView(stateController);
        addView(textView);
        addView(hintView);
        addView(tipView);
        addView(logoView);
    }

    final class StateHandler {
        final GT3GeetestButton button = GT3GeetestButton.this;
    }
}
