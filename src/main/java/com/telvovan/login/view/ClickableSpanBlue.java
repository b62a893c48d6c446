package com.telvovan.login.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A link in text: blue, not underlined; subclasses say what a tap does.
 */
public abstract class ClickableSpanBlue extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so only this colour and no underline apply.
        ds.setColor(Color.parseColor("#2096FE"));
        ds.setUnderlineText(false);
    }
}
