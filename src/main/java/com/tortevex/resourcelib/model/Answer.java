package com.tortevex.resourcelib.model;

import java.util.List;

/**
 * FAQ robot answer: the answer lines, the session they belong to and the answer type.
 */
public class Answer {
    /**
     * Fields have no setters, so they stay null unless the reply fills them.
     */
    private List<String> say;
    private String sessionId;
    private String type;

    public List<String> getSay() {
        return say;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getType() {
        return type;
    }
}
