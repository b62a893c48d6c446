package com.tortevex.resourcelib.model;

/**
 * RxBus event posted when the server reports the session as expired; carries the result code and
 * message of that reply.
 */
public class LoginAgain {
    /**
     * Set once in the constructor, with no setter to change it later.
     */
    private String r;
    private String msg;

    public LoginAgain(String r, String msg) {
        this.r = r;
        this.msg = msg;
    }
}
