package com.geetest.sdk.views;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Geetest GT3 SDK's animated mark view (the vendor AAR is not served): a plain
 * view that keeps the value its animator hands it; it draws nothing.
 */
public class GT3View extends View {

    int animatedValue;

    public GT3View(Context context) {
        super(context);
    }
}
