package com.sdk.mobile.manager.login.views;

/**
 * Stand-in for China Unicom's one-key login SDK (vendor AAR, not served): a view setting of the authorisation page.
 */
public class Brand {
    private boolean show;

    public void setShow(boolean show) {
        this.show = show;
    }
}
