/*
 * Carries a fixed set of startup settings: debug and login flags, product, channel and source
 * strings, cmcc, cucc and ctcc ids and keys, a register protocol URL and a UIConfig. A Builder
 * collects them through chained setters, and build() copies them into an InitParams whose fields
 * can then only be read. The constructor is private, so Builder.build() is the only way to get an
 * instance. Nothing is checked on the way: unset booleans read false and unset references read
 * null.
 */
package com.telvovan.login;

/**
 * 功能描述：初始化相关参数
 */
public class InitParams {
    /**
     * Each field mirrors a Builder field of the same name and type; adding a setting means adding
     * it in both places and copying it in the constructor, or the built value quietly stays at its
     * default.
     */
    private boolean debugMode;
    private String  productCode;
    private String  channelCode;
    private String  platformSource;
    private String  source;
    private String  inviteUid;
    private boolean loginReg;
    private boolean needLogin;
    private boolean oneKeyEnable;
    /**
     * The cmcc, cucc and ctcc values are stored exactly as given; nothing here checks that any
     * group of them is filled in together.
     */
    private String  cmccAppId;
    private String  cmccAppKey;
    private String  cuccAppKey;
    private String  cuccPublicKey;
    private String  ctccAppId;
    private String  ctccAppSecret;
    private String  protocolUrlRegister;
    private UIConfig uiConfig;

    /**
     * Copies each Builder field at the moment build() runs, so later setter calls on the same
     * Builder do not reach this instance, and one Builder can produce several instances with
     * different values.
     */
    private InitParams(Builder builder) {
        this.debugMode = builder.debugMode;
        this.productCode = builder.productCode;
        this.channelCode = builder.channelCode;
        this.platformSource = builder.platformSource;
        this.source = builder.source;
        this.inviteUid = builder.inviteUid;
        this.loginReg = builder.loginReg;
        this.needLogin = builder.needLogin;
        this.oneKeyEnable = builder.oneKeyEnable;
        this.cmccAppId = builder.cmccAppId;
        this.cmccAppKey = builder.cmccAppKey;
        this.cuccAppKey = builder.cuccAppKey;
        this.cuccPublicKey = builder.cuccPublicKey;
        this.ctccAppId = builder.ctccAppId;
        this.ctccAppSecret = builder.ctccAppSecret;
        this.protocolUrlRegister = builder.protocolUrlRegister;
        // Only the reference is copied, so the built InitParams and the Builder point at the same
        // UIConfig object, and a UIConfig passed to several builders is shared by every InitParams
        // built from them.
        this.uiConfig = builder.uiConfig;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getPlatformSource() {
        return platformSource;
    }

    public String getSource() {
        return source;
    }

    public String getInviteUid() {
        return inviteUid;
    }

    public boolean isLoginReg() {
        return loginReg;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isOneKeyEnable() {
        return oneKeyEnable;
    }

    public String getCmccAppId() {
        return cmccAppId;
    }

    public String getCmccAppKey() {
        return cmccAppKey;
    }

    public String getCuccAppKey() {
        return cuccAppKey;
    }

    public String getCuccPublicKey() {
        return cuccPublicKey;
    }

    public String getCtccAppId() {
        return ctccAppId;
    }

    public String getCtccAppSecret() {
        return ctccAppSecret;
    }

    public String getProtocolUrlRegister() {
        return protocolUrlRegister;
    }

    /**
     * Returns null when setUiConfig was never called or was called with null; no default UIConfig
     * is created here.
     */
    public UIConfig getUiConfig() {
        return uiConfig;
    }

    /**
     * Starts with every field at its Java default (false or null); setters may be called in any
     * order and any number of times, and the last call for a field wins.
     */
    public static class Builder {
        private boolean debugMode;
        private String  productCode;
        private String  channelCode;
        private String  platformSource;
        private String  source;
        private String  inviteUid;
        private boolean loginReg;
        private boolean needLogin;
        private boolean oneKeyEnable;
        private String  cmccAppId;
        private String  cmccAppKey;
        private String  cuccAppKey;
        private String  cuccPublicKey;
        private String  ctccAppId;
        private String  ctccAppSecret;
        private String  protocolUrlRegister;
        private UIConfig uiConfig;

        public Builder() {
        }

        /**
         * Each setter returns this same Builder so calls chain, e.g. new
         * Builder().setDebugMode(true).setProductCode(code).build().
         */
        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder setPlatformSource(String platformSource) {
            this.platformSource = platformSource;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setInviteUid(String inviteUid) {
            this.inviteUid = inviteUid;
            return this;
        }

        public Builder setLoginReg(boolean loginReg) {
            this.loginReg = loginReg;
            return this;
        }

        public Builder setNeedLogin(boolean needLogin) {
            this.needLogin = needLogin;
            return this;
        }

        public Builder setOneKeyEnable(boolean oneKeyEnable) {
            this.oneKeyEnable = oneKeyEnable;
            return this;
        }

        public Builder setCmccAppId(String cmccAppId) {
            this.cmccAppId = cmccAppId;
            return this;
        }

        public Builder setCmccAppKey(String cmccAppKey) {
            this.cmccAppKey = cmccAppKey;
            return this;
        }

        public Builder setCuccAppKey(String cuccAppKey) {
            this.cuccAppKey = cuccAppKey;
            return this;
        }

        public Builder setCuccPublicKey(String cuccPublicKey) {
            this.cuccPublicKey = cuccPublicKey;
            return this;
        }

        public Builder setCtccAppId(String ctccAppId) {
            this.ctccAppId = ctccAppId;
            return this;
        }

        public Builder setCtccAppSecret(String ctccAppSecret) {
            this.ctccAppSecret = ctccAppSecret;
            return this;
        }

        public Builder setProtocolUrlRegister(String protocolUrlRegister) {
            this.protocolUrlRegister = protocolUrlRegister;
            return this;
        }

        public Builder setUiConfig(UIConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        /**
         * Creates a new InitParams on every call and neither resets nor locks the Builder, so it
         * can keep being changed and built again.
         */
        public InitParams build() {
            return new InitParams(this);
        }
    }
}
