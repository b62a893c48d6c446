package com.tortevex.resourcelib.model;

/**
 * Server time in epoch milliseconds as a string.
 */
public class ServicerTimeBean {
    /**
     * A string, so parse it before comparing; null when absent.
     */
    private String time;

    public String getTime() {
        return time;
    }
}
