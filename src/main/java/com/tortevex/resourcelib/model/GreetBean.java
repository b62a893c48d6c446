package com.tortevex.resourcelib.model;

/**
 * Body of the chat token request; the field names are the JSON names the chat server expects.
 */
public class GreetBean {
    /**
     * The field names are sent as they stand, so renaming a field changes the request. There are
     * no getters; only the serializer reads the fields.
     */
    private String grant_type;
    private String username;
    private String password;

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
