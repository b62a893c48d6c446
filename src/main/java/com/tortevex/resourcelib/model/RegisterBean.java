package com.tortevex.resourcelib.model;

public class RegisterBean {
    /**
     * Registration request: mobile, plain password, SMS verify code and app channel.
     */
    public static class Req {
        private String mobile;
        private String password;
        private String verifycode;
        private String channel;

        /**
         * Nothing is checked here. The argument order differs from PswResetBean.Req, where the
         * verify code comes before the password. Keep callers in this order.
         */
        public Req(String mobile, String password, String verifycode, String channel) {
            this.mobile = mobile;
            this.password = password;
            this.verifycode = verifycode;
            this.channel = channel;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getVerifycode() {
            return verifycode;
        }

        public String getChannel() {
            return channel;
        }
    }

    /**
     * Registration reply; the mobile is used to log in right after.
     */
    public static class Res {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
