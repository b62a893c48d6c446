/*
 * Describes one popup menu entry: its label, an icon given as a resource id or as a URL or base64
 * string, and whether it can be clicked.
 */
package com.telvovan.ui.popup;

public class CommonPopupContent {
    /**
     * Public and true by default; the adapter grays out entries where it is false and ignores
     * clicks on them.
     */
    public boolean enabled=true;
    private String text;
    private int iconRes;
    private String iconUrl;

    public CommonPopupContent() {
    }

    public CommonPopupContent(String text, int iconRes, String iconUrl) {
        this.text = text;
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
