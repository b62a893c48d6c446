/*
 * Holds an account key and a success flag; accountKey is returned as stored and may be null, while
 * success is false until set.
 */
package com.tortevex.resourcelib.model;

public class CreditBean {

    private String accountKey;
    private boolean success;


    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
