package com.telvovan.login.data.model;

/**
 * 运营商一键登录，判断号码是否注册过
 */
public class FastIsRegisterBean {

    public static class Req {
        public String accessToken, appId, productCode, channelCode;
        /**
         * An int, so it is 0 when not set, never null.
         */
        public int operType;
    }

    /**
     * What is sent: the request under "data".
     */
    public static class BaseReq {
        public final Req data;

        public BaseReq(Req req) {
            // Kept by reference; later changes to req are sent.
            this.data = req;
        }
    }
}
