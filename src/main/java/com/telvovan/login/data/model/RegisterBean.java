package com.telvovan.login.data.model;

/**
 * 注册
 */
public class RegisterBean {

    public static class Req {
        public String account, password, mobileToken, productCode, channelCode, platformSource, source, inviteUid, contactId, jumpPage;
        /**
         * A primitive: false unless set.
         */
        public boolean needLogin;
    }

    public static class Resp {
        /**
         * Check regResult before using token.
         */
        public boolean regResult;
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
