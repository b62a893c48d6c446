package com.tortevex.resourcelib.model;

public class SmsCodeBean {
    /**
     * SMS code request: image code (may be empty), mobile and the purpose of the code.
     */
    public static class Req {
        /**
         * Purposes, with the same values as StaticParams.REG_ACTION and FORGET_LOGIN_PWD_ACTION.
         */
        public static final String REG = "reg";
        /**
         * Changing either value requires the same change to the matching StaticParams constant, or
         * the two purposes diverge.
         */
        public static final String FORGETLOGINPWD = "forgetLoginPwd";

        private String imagecode;
        private String mobile;
        private String type;

        /**
         * type should be one of the constants above; no check is made. imagecode may be empty.
         */
        public Req(String imagecode, String mobile, String type) {
            this.imagecode = imagecode;
            this.mobile = mobile;
            this.type = type;
        }

        public String getImagecode() {
            return imagecode;
        }

        public String getMobile() {
            return mobile;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Reply of the SMS code request; no screen reads its content.
     */
    public static class Res {
    }
}
