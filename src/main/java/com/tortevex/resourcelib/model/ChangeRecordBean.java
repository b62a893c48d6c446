package com.tortevex.resourcelib.model;

/**
 * One lender change record of a loan; updateTime is epoch milliseconds as a string.
 */
public class ChangeRecordBean {
    private String content;
    /**
     * The all-digit text can be passed straight to ToolUtils.formatDate, which reads it as a
     * timestamp.
     */
    private String updateTime;

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
