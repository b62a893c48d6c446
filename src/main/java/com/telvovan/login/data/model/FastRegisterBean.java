package com.telvovan.login.data.model;

/**
 * 运营商一键登录，注册
 */
public class FastRegisterBean {

    public static class Req {
        public String accessToken, appId, productCode, channelCode, platformSource, source, inviteUid, contactId, jumpPage;
        public int operType;
        /**
         * A primitive: false unless set, never null.
         */
        public boolean autoLogin;
    }

    public static class Resp {
        public boolean regResult;
        /**
         * The mobile comes back as in FastLoginBean.Resp, since no number was typed.
         */
        public String mobile, token;
    }

    /**
     * What is sent: the request under "data".
     */
    public static class BaseReq {
        public final Req data;

        public BaseReq(Req req) {
            // Kept by reference.
            this.data = req;
        }
    }
}
