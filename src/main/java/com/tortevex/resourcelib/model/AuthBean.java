package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.telvovan.login.BR;

/**
 * Only groups the request types; it has no state of its own.
 */
public class AuthBean {
    /**
     * Two-way bound real-name form (name, id card number, product id). Fields start as "" so bound
     * text views and length checks never see null unless a setter passes null.
     */
    public static class RealNameReq extends BaseObservable {
        private String uname = "";
        private String idcard = "";
        private String pid = "";

        @Bindable
        public String getUname() {
            return uname;
        }

        /**
         * Notifies its BR id after storing the value, so the binding reads the new value.
         */
        public void setUname(String uname) {
            this.uname = uname;
            notifyPropertyChanged(BR.uname);
        }

        @Bindable
        public String getIdcard() {
            return idcard;
        }

        /**
         * Stores the value and then notifies BR.idcard, as setUname does.
         */
        public void setIdcard(String idcard) {
            this.idcard = idcard;
            notifyPropertyChanged(BR.idcard);
        }

        @Bindable
        public String getPid() {
            return pid;
        }

        /**
         * Stores the value and then notifies BR.pid.
         */
        public void setPid(String pid) {
            this.pid = pid;
            notifyPropertyChanged(BR.pid);
        }
    }
}
