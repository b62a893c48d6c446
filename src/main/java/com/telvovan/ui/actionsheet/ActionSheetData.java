/*
 * Text and colour of one action sheet row. The colour starts from a fixed hex value unless the
 * two-argument constructor sets it. Only the text is passed on to the callback when the row is
 * chosen.
 */
package com.telvovan.ui.actionsheet;

import android.graphics.Color;

/**
 * Data of one item in the list of an {@link ActionSheetDialog}.
 */
public class ActionSheetData {

    private CharSequence text;
    private int textColor = Color.parseColor("#333333");

    public ActionSheetData(CharSequence text) {
        this.text = text;
    }

    public ActionSheetData(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
