package com.sdk.mobile.manager.login.views;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): a view setting of the authorisation page.
 */
public class LoginButton {
    private int height;
    private int width;
    private int offsetY;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
