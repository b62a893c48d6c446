package com.zalbelor.commonreslib.model;

/**
 * One entry of the industry list: its letter code and its name.
 */
public class WorkBean {
    /**
     * Both values are stored as given, never checked or changed afterwards.
     */
    private String id;
    private String content;

    public WorkBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
