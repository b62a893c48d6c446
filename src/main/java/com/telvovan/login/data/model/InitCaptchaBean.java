package com.telvovan.login.data.model;

/**
 * A new Geetest challenge; success is 1 when the Geetest service is up.
 */
public class InitCaptchaBean {
    private String challenge;
    /**
     * gt and challenge are what the Geetest dialog is started with.
     */
    private String gt;
    private String uuid;
    /**
     * An int flag, not a boolean; compare it with 1.
     */
    private int success;

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }

    public String getUuid() {
        return uuid;
    }

    public int getSuccess() {
        return success;
    }
}
