package com.tortevex.resourcelib.model;

/**
 * Envelope of every server reply: r is the result code as a string ("1" is success), msg the
 * server message and data the payload, whose type each endpoint fixes.
 */
public class CommonResponse<T> {
    /**
     * A string that may be null, so test it with "1".equals(getR()).
     */
    private String r;
    private String msg;
    private T data;

    public String getR() {
        return r;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
