package com.telvovan.login.data.model;

/**
 * 密码登录
 */
public class PwdLoginBean {

    public static class Req {
        /**
         * The image fields or jiYanToken carry a passed human check.
         */
        public String account, password, productCode, channelCode, platformSource, imageUUID, imageCode, jiYanToken;
    }

    public static class Resp {
        /**
         * flag names a human check, as in IsRegisterBean.Resp.
         */
        public String token, flag;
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
