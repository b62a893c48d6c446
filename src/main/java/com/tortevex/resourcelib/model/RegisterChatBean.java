package com.tortevex.resourcelib.model;

/**
 * Chat account of the user, used to log in to the customer service chat.
 */
public class RegisterChatBean {
    /**
     * Chat login credentials, set only by deserialization.
     */
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
