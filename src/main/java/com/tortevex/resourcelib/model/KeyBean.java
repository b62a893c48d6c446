package com.tortevex.resourcelib.model;

public class KeyBean {
    /**
     * Per-request key the password is encrypted with before login, register or reset.
     */
    public static class Res {
        /**
         * Valid for one request, so fetch a new key before each login, register or reset.
         */
        private String cryptKey;

        public String getCryptKey() {
            return cryptKey;
        }
    }
}
