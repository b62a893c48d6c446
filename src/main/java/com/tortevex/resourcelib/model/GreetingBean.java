package com.tortevex.resourcelib.model;

/**
 * Chat token reply (not wrapped in CommonResponse).
 */
public class GreetingBean {
    /**
     * Must keep the reply's name "access_token" to be filled.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
