package com.tortevex.resourcelib.model;

public class CodeImageBean {
    /**
     * Image code request: the account (mobile) and the action it is for, e.g. "login".
     */
    public static class Req {
        /**
         * Set only by the constructor; there are no setters.
         */
        private String identity;
        private String type;

        public Req(String identity, String type) {
            this.identity = identity;
            this.type = type;
        }

        public String getIdentity() {
            return identity;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The image code picture, Base64 encoded.
     */
    public static class Res {
        /**
         * Base64 text; it has to be decoded before it can be shown.
         */
        private String img;

        public String getImg() {
            return img;
        }
    }
}
