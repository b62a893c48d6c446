package com.telvovan.login.data.model;

/**
 * 判断手机号是否已注册; event is "LOGIN" or "REG"
 */
public class IsRegisterBean {

    public static class Req {
        /**
         * Fill imageUUID and imageCode, or jiYanToken, for the human check that was passed. The
         * others stay null.
         */
        public String account, productCode, channelCode, imageUUID, imageCode, jiYanToken, event;
    }

    public static class Resp {
        public boolean hitResult;
        /**
         * Read when the reply code is 90007; it names the check to show.
         */
        public String flag;
    }

    /**
     * What is sent: the request under "data".
     */
    public static class BaseReq {
        public final Req data;

        public BaseReq(Req req) {
            this.data = req;
        }
    }
}
