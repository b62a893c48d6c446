package com.telvovan.login.data.model;

/**
 * 运营商一键登录
 */
public class FastLoginBean {

    public static class Req {
        public String accessToken, appId, productCode, channelCode, platformSource, source, inviteUid;
        public int operType;
        /**
         * A primitive: false unless set, never null.
         */
        public boolean autoRegister;
    }

    public static class Resp {
        /**
         * Returns the mobile too, since one-key login has no typed number.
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
