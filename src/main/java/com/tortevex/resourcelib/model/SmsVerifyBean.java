package com.tortevex.resourcelib.model;

public class SmsVerifyBean {
    /**
     * SMS code check: mobile, the purpose the code was sent for (SmsCodeBean.Req constants) and
     * the code typed.
     */
    public static class Req {
        private String mobile;
        private String type;
        private String verifycode;

        /**
         * type must equal the purpose used when requesting the code. The argument order differs
         * from SmsCodeBean.Req.
         */
        public Req(String mobile, String type, String verifycode) {
            this.mobile = mobile;
            this.type = type;
            this.verifycode = verifycode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getType() {
            return type;
        }

        public String getVerifycode() {
            return verifycode;
        }
    }
}
