package com.telvovan.login.data.model;

/**
 * 短信登录
 */
public class MsgLoginBean {

    public static class Req {
        public String account, mobileToken, productCode, channelCode, platformSource, source, inviteUid;
        /**
         * Mirrors CommonInfo.LOGIN_REG: true lets this login register an unknown number.
         */
        public boolean loginReg;
    }

    public static class Resp {
        /**
         * Only a token; the account is the number that was sent.
         */
        public String token;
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
