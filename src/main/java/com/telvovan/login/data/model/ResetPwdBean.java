package com.telvovan.login.data.model;

/**
 * 重置密码
 */
public class ResetPwdBean {

    public static class Req {
        /**
         * No old password, unlike ModifyPwdBean. mobile and mobileToken identify the user.
         */
        public String mobile, password, mobileToken, productCode;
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
