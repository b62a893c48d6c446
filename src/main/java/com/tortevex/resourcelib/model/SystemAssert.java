package com.tortevex.resourcelib.model;

/**
 * RxBus event posted when the server is under maintenance; msg is the server's message.
 */
public class SystemAssert {
    private String msg;

    /**
     * msg may be null; getMsg returns it unchanged.
     */
    public SystemAssert(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
