package com.tortevex.corelib.ex;

/**
 * Carries a server message through an Rx stream (Observable.error) to the subscriber that shows
 * it.
 */
public class MsgException extends RuntimeException {

    /**
     * The subscriber shows this text as it is, so pass the server's message unchanged.
     */
    public MsgException(String msg) {
        super(msg);
    }
}
