package com.telvovan.networklib.exception;

/**
 * An HTTP answer the server marked as failed; code is its status.
 */
public class ServerException extends RuntimeException {

    public int code;

    public ServerException(int code, String msg) {
        // The message is what getMessage returns; code is kept beside it.
        super(msg);
        this.code = code;
    }
}
