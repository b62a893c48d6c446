package com.telvovan.login.data.model;

/**
 * 获取 token
 */
public class ChangeTokenBean {

    /**
     * No fields, so the body is only an empty object under "data".
     */
    public static class Req {
    }

    /**
     * What is sent: the request under "data".
     */
    public static class BaseReq {
        public final Req data;

        public BaseReq(Req req) {
            // Kept by reference, so fields set on req after wrapping are still sent.
            this.data = req;
        }
    }
}
