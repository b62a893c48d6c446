/*
 * Styles a span of text in the color R.color.text_color_3dacf2, with or without an underline
 * depending on the type passed at construction. A tap does nothing because onClick is empty.
 */
package com.tortevex.corelib.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tortevex.corelib.R;

public class ClickableColorSpan extends ClickableSpan {

    private Context mContext;
    private int type;

    public ClickableColorSpan(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Types 0 and 1 draw without an underline and types 2 and 3 draw with one. Any other type
        // leaves the paint as it was, since super is not called.
        if (type == 0) {
            ds.setColor(mContext.getResources().getColor(R.color.text_color_3dacf2));
            ds.setUnderlineText(false);
        }
        if (type == 1) {
            ds.setColor(mContext.getResources().getColor(R.color.text_color_3dacf2));
            ds.setUnderlineText(false);
        }
        if (type == 2) {
            ds.setColor(mContext.getResources().getColor(R.color.text_color_3dacf2));
            ds.setUnderlineText(true);
        }
        if (type == 3) {
            ds.setColor(mContext.getResources().getColor(R.color.text_color_3dacf2));
            ds.setUnderlineText(true);
        }
    }
}
