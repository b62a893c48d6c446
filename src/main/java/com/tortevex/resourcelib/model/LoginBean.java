package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.telvovan.login.BR;

public class LoginBean {
    /**
     * Two-way bound login form: account (mobile), image code and plain password. Fields start as
     * "" so the empty checks of the login screen see "" rather than null for untouched fields.
     */
    public static class Req extends BaseObservable {
        private String identity = "";
        private String imagecode = "";
        private String password = "";

        /**
         * Leaves every field at its "" default for the two-way bound form.
         */
        public Req() {
        }

        /**
         * Stores the values as given. A null argument replaces the "" default, so empty checks
         * then see null.
         */
        public Req(String identity, String imagecode, String password) {
            this.identity = identity;
            this.imagecode = imagecode;
            this.password = password;
        }

        @Bindable
        public String getIdentity() {
            return identity;
        }

        /**
         * Notifies its BR id after storing the value, so the binding reads the new value.
         */
        public void setIdentity(String identity) {
            this.identity = identity;
            notifyPropertyChanged(BR.identity);
        }

        @Bindable
        public String getImagecode() {
            return imagecode;
        }

        /**
         * Each setter notifies only its own id, so only views bound to that field refresh.
         */
        public void setImagecode(String imagecode) {
            this.imagecode = imagecode;
            notifyPropertyChanged(BR.imagecode);
        }

        @Bindable
        public String getPassword() {
            return password;
        }

        /**
         * No Java caller sets the password; the login layout's two-way binding writes the typed
         * text back through this setter.
         */
        public void setPassword(String password) {
            this.password = password;
            notifyPropertyChanged(BR.password);
        }
    }

    /**
     * Session data of a successful login, stored in preferences and StaticParams by the caller.
     */
    public static class Res {
        /**
         * No setters or constructor arguments, so values arrive only through deserialization of
         * the login reply.
         */
        private String uid;
        private String identity;
        private String uname;
        private String mobile;
        private String auth;
        private String expired;
        private String userSource;
        private String isWhite;

        public String getUid() {
            return uid;
        }

        public String getIdentity() {
            return identity;
        }

        public String getUname() {
            return uname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAuth() {
            return auth;
        }

        public String getExpired() {
            return expired;
        }

        public String getUserSource() {
            return userSource;
        }

        public String getIsWhite() {
            return isWhite;
        }
    }
}
