/*
 * Stand-in for the Hyphenate (Easemob) SDK's EMImageMessageBody, which is not served: an image
 * message names its picture by a local path or URL, which also serves as its thumbnail.
 */
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String thumbnailUrl;

    public EMImageMessageBody(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
