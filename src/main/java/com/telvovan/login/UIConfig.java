/*
 * Holds display settings read through getters only: colors, logo and icon resource ids, label and
 * hint texts for the account, SMS code and password fields, a login mode, a countdown value,
 * button style, corners and text color, an optional IProgressDialog, an auth logo, and mobile text
 * size and color. A Builder gives starting values to some of these and leaves the rest at Java
 * defaults. build(), or the public constructor given a Builder, copies every value into a
 * UIConfig. Two nested enums list the allowed login modes (SMS_CODE, PASSWORD, BOTH) and button
 * shapes (ROUND, CIRCLE).
 */
package com.telvovan.login;

import android.graphics.Color;

import com.telvovan.base.architecture.base.subscriber.IProgressDialog;

/**
 * 功能描述：UI配置相关类
 */
public class UIConfig {
    /**
     * Every field is copied once from a Builder and has no setter; the int resource fields hold
     * whatever id was set, and 0 if none was.
     */
    private int mainColor;
    private int mainTextColor;
    private int appLogoRes;
    private String subTitle;
    private String accountLabel;
    private int accountIconRes;
    private String accountHint;
    private String smsCodeLabel;
    private int smsCodeIconRes;
    private String smsCodeHint;
    private String passwordLabel;
    private int passwordIconRes;
    private String passwordHint;
    private int passwordEyesRes;
    private LOGIN_TYPE loginType;
    private int countDownTime;
    private BTN_STYLE btnStyle;
    private float btnCorners;
    private int btnTextColor;
    /**
     * Stored by reference, and null unless the Builder was given a dialog.
     */
    private IProgressDialog loadingDialog;
    private int authLogoRes;
    private String authLogoName;
    private float mobileTextSize;
    private int mobileTextColor;

    /**
     * Public, unlike the InitParams constructor, so new UIConfig(builder) and builder.build() give
     * the same result; either way the Builder's current values are read once, and later Builder
     * changes do not reach this instance.
     */
    public UIConfig(Builder builder) {
        this.mainColor = builder.mainColor;
        this.mainTextColor = builder.mainTextColor;
        this.appLogoRes = builder.appLogoRes;
        this.subTitle = builder.subTitle;
        this.accountLabel = builder.accountLabel;
        this.accountIconRes = builder.accountIconRes;
        this.accountHint = builder.accountHint;
        this.smsCodeLabel = builder.smsCodeLabel;
        this.smsCodeIconRes = builder.smsCodeIconRes;
        this.smsCodeHint = builder.smsCodeHint;
        this.passwordLabel = builder.passwordLabel;
        this.passwordIconRes = builder.passwordIconRes;
        this.passwordHint = builder.passwordHint;
        this.passwordEyesRes = builder.passwordEyesRes;
        this.loginType = builder.loginType;
        this.countDownTime = builder.countDownTime;
        this.btnStyle = builder.btnStyle;
        this.btnCorners = builder.btnCorners;
        this.btnTextColor = builder.btnTextColor;
        this.loadingDialog = builder.loadingDialog;
        this.authLogoRes = builder.authLogoRes;
        this.authLogoName = builder.authLogoName;
        this.mobileTextSize = builder.mobileTextSize;
        this.mobileTextColor = builder.mobileTextColor;
    }

    public int getMainColor() {
        return mainColor;
    }

    public int getMainTextColor() {
        return mainTextColor;
    }

    public int getAppLogoRes() {
        return appLogoRes;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getAccountLabel() {
        return accountLabel;
    }

    public int getAccountIconRes() {
        return accountIconRes;
    }

    public String getAccountHint() {
        return accountHint;
    }

    public String getSmsCodeLabel() {
        return smsCodeLabel;
    }

    public int getSmsCodeIconRes() {
        return smsCodeIconRes;
    }

    public String getSmsCodeHint() {
        return smsCodeHint;
    }

    public String getPasswordLabel() {
        return passwordLabel;
    }

    public int getPasswordIconRes() {
        return passwordIconRes;
    }

    public String getPasswordHint() {
        return passwordHint;
    }

    public int getPasswordEyesRes() {
        return passwordEyesRes;
    }

    public LOGIN_TYPE getLoginType() {
        return loginType;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public BTN_STYLE getBtnStyle() {
        return btnStyle;
    }

    public float getBtnCorners() {
        return btnCorners;
    }

    public int getBtnTextColor() {
        return btnTextColor;
    }

    public IProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    public int getAuthLogoRes() {
        return authLogoRes;
    }

    public String getAuthLogoName() {
        return authLogoName;
    }

    public float getMobileTextSize() {
        return mobileTextSize;
    }

    public int getMobileTextColor() {
        return mobileTextColor;
    }

    /**
     * Starting values are assigned when the Builder is constructed, in the order written, so each
     * initializer sees the values of the fields above it.
     */
    public static class Builder {
        /**
         * Color.parseColor turns a six-digit #RRGGBB string into an opaque ARGB int, so this
         * starting value is 0xFF2096FE.
         */
        private int mainColor = Color.parseColor("#2096FE");
        /**
         * Copied from mainColor once, at construction, so by default both are 0xFF2096FE;
         * setMainColor does not update this field, so changing only the main color leaves the text
         * color at 0xFF2096FE unless setMainTextColor is called too.
         */
        private int mainTextColor = mainColor;
        private int appLogoRes;
        private String subTitle;
        private String accountLabel;
        private int accountIconRes;
        private String accountHint;
        private String smsCodeLabel;
        private int smsCodeIconRes;
        private String smsCodeHint;
        private String passwordLabel;
        private int passwordIconRes;
        private String passwordHint;
        /**
         * The only resource id given a starting value here; appLogoRes, the icon ids and
         * authLogoRes stay 0 until set.
         */
        private int passwordEyesRes = R.drawable.wd_sel_password_eyes;
        private LOGIN_TYPE loginType = LOGIN_TYPE.BOTH;
        /**
         * Starts at 60, and the setter stores any int unchanged, including zero or negative
         * values.
         */
        private int countDownTime = 60;
        private BTN_STYLE btnStyle = BTN_STYLE.ROUND;
        private float btnCorners = 5.0f;
        /**
         * parseColor gives 0xFFFFFFFF here, which as a Java int is -1.
         */
        private int btnTextColor = Color.parseColor("#FFFFFF");
        private IProgressDialog loadingDialog;
        private int authLogoRes;
        /**
         * Starts as an empty string while the other text fields start as null, so getAuthLogoName
         * returns non-null unless null is set explicitly.
         */
        private String authLogoName = "";
        /**
         * mobileTextSize 15.0f and btnCorners 5.0f are plain floats; this class attaches no unit
         * to them and applies no range check.
         */
        private float mobileTextSize = 15.0f;
        private int mobileTextColor = Color.parseColor("#333333");

        public Builder() {
        }

        public Builder setMainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder setMainTextColor(int mainTextColor) {
            this.mainTextColor = mainTextColor;
            return this;
        }

        public Builder setAppLogoRes(int appLogoRes) {
            this.appLogoRes = appLogoRes;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setAccountLabel(String accountLabel) {
            this.accountLabel = accountLabel;
            return this;
        }

        public Builder setAccountIconRes(int accountIconRes) {
            this.accountIconRes = accountIconRes;
            return this;
        }

        public Builder setAccountHint(String accountHint) {
            this.accountHint = accountHint;
            return this;
        }

        public Builder setSmsCodeLabel(String smsCodeLabel) {
            this.smsCodeLabel = smsCodeLabel;
            return this;
        }

        public Builder setSmsCodeIconRes(int smsCodeIconRes) {
            this.smsCodeIconRes = smsCodeIconRes;
            return this;
        }

        public Builder setSmsCodeHint(String smsCodeHint) {
            this.smsCodeHint = smsCodeHint;
            return this;
        }

        public Builder setPasswordLabel(String passwordLabel) {
            this.passwordLabel = passwordLabel;
            return this;
        }

        public Builder setPasswordIconRes(int passwordIconRes) {
            this.passwordIconRes = passwordIconRes;
            return this;
        }

        public Builder setPasswordHint(String passwordHint) {
            this.passwordHint = passwordHint;
            return this;
        }

        public Builder setPasswordEyesRes(int passwordEyesRes) {
            this.passwordEyesRes = passwordEyesRes;
            return this;
        }

        /**
         * Stores the argument as is, so passing null replaces the BOTH starting value with null,
         * which getLoginType then returns.
         */
        public Builder setLoginType(LOGIN_TYPE loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setCountDownTime(int countDownTime) {
            this.countDownTime = countDownTime;
            return this;
        }

        public Builder setBtnStyle(BTN_STYLE btnStyle) {
            this.btnStyle = btnStyle;
            return this;
        }

        public Builder setBtnCorners(float btnCorners) {
            this.btnCorners = btnCorners;
            return this;
        }

        public Builder setBtnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder setLoadingDialog(IProgressDialog loadingDialog) {
            this.loadingDialog = loadingDialog;
            return this;
        }

        public Builder setAuthLogoRes(int authLogoRes) {
            this.authLogoRes = authLogoRes;
            return this;
        }

        public Builder setAuthLogoName(String authLogoName) {
            this.authLogoName = authLogoName;
            return this;
        }

        public Builder setMobileTextSize(float mobileTextSize) {
            this.mobileTextSize = mobileTextSize;
            return this;
        }

        public Builder setMobileTextColor(int mobileTextColor) {
            this.mobileTextColor = mobileTextColor;
            return this;
        }

        /**
         * Each call creates a separate UIConfig from the current values, and the Builder stays
         * usable for further changes and builds.
         */
        public UIConfig build() {
            return new UIConfig(this);
        }
    }

    /**
     * 登录类型
     */
    public enum LOGIN_TYPE {
        /** 短信登录 */
        SMS_CODE,

        /** 密码登录 */
        PASSWORD,

        /** 短信密码均可登录 */
        BOTH
    }

    /**
     * 按钮的样式
     */
    public enum BTN_STYLE {

        /** 圆角 */
        ROUND,

        /** 圆形 */
        CIRCLE
    }
}
