package com.tortevex.resourcelib.model;

import java.util.List;

/**
 * Hot questions of the FAQ chat, and a time string the chat passes on to its welcome message.
 */
public class QuestionBean {
    /**
     * Null when the reply omits it, so check it before listing the questions.
     */
    private List<String> say;
    private String time;

    public List<String> getSay() {
        return say;
    }

    public String getTime() {
        return time;
    }
}
