package com.telvovan.login.data.model;

/**
 * Reply of the user centre. code 90007 asks for a human check (data.flag), 90010 carries a message
 * to show.
 */
public class BaseUCResponse<T> {
    private boolean success;
    private int code;
    private String message;
    /**
     * Typed per call. A Boolean reply without data gives null, which cannot be unboxed.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
