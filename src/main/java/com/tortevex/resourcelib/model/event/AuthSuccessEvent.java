/*
 * Carries a from value and an optional account key; the one-argument constructor leaves accountKey
 * null, so readers must allow for that.
 */
package com.tortevex.resourcelib.model.event;

/**
 * 描述：认证成功
 */

public class AuthSuccessEvent {
    private String from;
    private String accountKey;

    public AuthSuccessEvent(String from) {
        this.from = from;
    }

    public AuthSuccessEvent(String from, String accountKey) {
        this.from = from;
        this.accountKey = accountKey;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public String getFrom() {
        return from;
    }
}
