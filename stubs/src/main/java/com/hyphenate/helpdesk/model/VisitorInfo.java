/*
 * Stand-in for the Hyphenate (Easemob) helpdesk SDK's VisitorInfo, which is not served: the
 * visitor's details a message carries to the agent.
 */
package com.hyphenate.helpdesk.model;

public class VisitorInfo {
    private String phone;
    private String name;
    private String nickName;

    public VisitorInfo phone(String phone) {
        this.phone = phone;
        return this;
    }

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }
}
