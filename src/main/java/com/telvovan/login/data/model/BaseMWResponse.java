package com.telvovan.login.data.model;

/**
 * Reply of the SMS and captcha server. code 40001 asks for Geetest, 30000 for an image code.
 */
public class BaseMWResponse<T> {
    private boolean success;
    private int code;
    private String errorMsg;
    /**
     * Typed only for initCaptcha. The other calls use the raw type, so data is untyped there.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    /**
     * errorMsg here, but message on the user centre's reply.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
