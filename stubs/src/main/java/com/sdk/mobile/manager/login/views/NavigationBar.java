package com.sdk.mobile.manager.login.views;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): a view setting of the authorisation page.
 */
public class NavigationBar {
    private int backButtonBackground;
    private int textColor;
    private boolean showLine;

    public void setBackButtonBackground(int backButtonBackground) {
        this.backButtonBackground = backButtonBackground;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
