package com.sdk.mobile.manager.login.views;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): a view setting of the authorisation page.
 */
public class LocalMobile {
    private int textSize;
    private int textColor;
    private int offsetY;

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
