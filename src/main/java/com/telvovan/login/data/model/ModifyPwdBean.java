package com.telvovan.login.data.model;

/**
 * 修改密码
 */
public class ModifyPwdBean {

    public static class Req {
        /**
         * Uses the login token rather than a mobileToken, since the user is signed in.
         */
        public String token, oldPassword, newPassword;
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
