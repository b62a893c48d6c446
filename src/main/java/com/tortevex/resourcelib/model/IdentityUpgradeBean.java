package com.tortevex.resourcelib.model;

/**
 * One credit tag of the identity upgrade list. type is the tag type, status the display state the
 * screen sets (1..3 from the auth status), showStatus 1 = shown, clickAble 0 = not clickable when
 * passed; directUrl is the page opened for the tag and may hold {username}/{uid} placeholders.
 */
public class IdentityUpgradeBean {
    private int type;
    private String name;
    /**
     * Not taken from the reply as shown; the screen sets it through setStatus.
     */
    private int status;
    private int showStatus;
    /**
     * Read together with the status: 0 means not clickable once passed.
     */
    private int clickAble;
    private String iconUrl;
    private String iconUrl2;
    private String directUrl;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getClickAble() {
        return clickAble;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrl2() {
        return iconUrl2;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    /**
     * The url stored here may no longer contain the {username}/{uid} placeholders.
     */
    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }
}
