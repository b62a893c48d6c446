package com.tortevex.resourcelib.model;

public class PswResetBean {
    /**
     * Password reset request: mobile, the SMS verify code and the new plain password.
     */
    public static class Req {
        private String mobile;
        private String verifycode;
        private String password;

        /**
         * No argument is checked here. A null stays null in the request, and the password is kept
         * as plain text.
         */
        public Req(String mobile, String verifycode, String password) {
            this.mobile = mobile;
            this.verifycode = verifycode;
            this.password = password;
        }

        public String getMobile() {
            return mobile;
        }

        public String getVerifycode() {
            return verifycode;
        }

        public String getPassword() {
            return password;
        }
    }
}
