package com.telvovan.login.data.model;

/**
 * 校验身份证号
 */
public class CheckIdCardBean {

    public static class Req {
        /**
         * certNo is the ID-card number checked for this mobile.
         */
        public String mobile, certNo, mobileToken, productCode;
    }

    /**
     * What is sent: the request under "data".
     */
    public static class BaseReq {
        public final Req data;

        public BaseReq(Req req) {
            // Kept by reference; req can be filled after wrapping.
            this.data = req;
        }
    }
}
