package com.tortevex.resourcelib.model;

/**
 * App version check reply. update is "0" (up to date), "1" (forced) or "2" (optional); link is the
 * apk download url.
 */
public class ApkUpdateBean {
    /**
     * A string, so compare with "0", "1" or "2" using equals and not as a number.
     */
    private String update;
    private String version;
    private String message;
    private String link;

    public String getUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }
}
