package com.telvovan.login.data.model;

/**
 * 是否已经完成认证
 */
public class CheckAuthBean {

    public static class Req {
        /**
         * Fields left unset stay null.
         */
        public String mobile, mobileToken, productCode;
    }

    /**
     * What is sent: the request under "data".
     */
    public static class BaseReq {
        public final Req data;

        public BaseReq(Req req) {
            // Kept by reference, so later changes to req are still sent.
            this.data = req;
        }
    }
}
