/*
 * Holds an int type and an image code string; imageCode defaults to an empty string, so the
 * one-argument constructor leaves it as "" rather than null.
 */
package com.tortevex.resourcelib.model.event;

/**
 * 验证码 event
 */
public class VerifyCodeEvent {

    private int type=0;
    private String imageCode="";

    public VerifyCodeEvent(int type) {
        this.type = type;
    }

    public VerifyCodeEvent(String imageCode, int type) {
        this.imageCode = imageCode;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setType(int type) {
        this.type = type;
    }

}
