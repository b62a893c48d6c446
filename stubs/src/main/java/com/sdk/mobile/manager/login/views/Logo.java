package com.sdk.mobile.manager.login.views;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): a view setting of the authorisation page.
 */
public class Logo {
    private int offsetY;
    private int height;
    private int width;
    private int src;

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
