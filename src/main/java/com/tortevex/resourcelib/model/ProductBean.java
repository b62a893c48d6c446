/*
 * Holds one product's borrowing terms as returned by an interface, with its payment method options
 * and a list of rate plans, and exposes them to Android data binding through BaseObservable. Most
 * getters never return null: text fields fall back to "" and money fields to "0.0", so layouts can
 * bind them directly. The two lists are created empty on first read and kept, so items a caller
 * adds through the getter stay in the bean. Only RatesBean setters raise change notifications;
 * setters on ProductBean and PaymentmethodsBean just store the value.
 */
package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.telvovan.login.BR;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回实体类
 */

public class ProductBean extends BaseObservable implements Serializable {
    private String startBorrowMoney;
    private List<PaymentmethodsBean> paymentmethods;
    private List<RatesBean> rates;
    private String id;
    /**
     * maxterm is a primitive, so an absent value reads as 0 rather than null.
     */
    private int maxterm;
    private String name;
    private String riskMoney;
    private String type;
    private String maxmoney;
    private String minmoney;
    private String remark;
    private String hasvalid;

    public String getStartBorrowMoney() {
        return startBorrowMoney;
    }

    public void setStartBorrowMoney(String startBorrowMoney) {
        this.startBorrowMoney = startBorrowMoney;
    }

    @Bindable
    public String getId() {
        return id == null ? "" : id;
    }

    public int getMaxterm() {
        return maxterm;
    }

    public void setMaxterm(int maxterm) {
        this.maxterm = maxterm;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getRiskMoney() {
        // Money amounts stay strings; a null amount reads as "0.0" so that parsing or display
        // never meets null.
        return riskMoney == null ? "0.0" : riskMoney;
    }

    public void setRiskMoney(String riskMoney) {
        this.riskMoney = riskMoney;
    }

    @Bindable
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Bindable
    public String getMaxmoney() {
        return maxmoney == null ? "0.0" : maxmoney;
    }

    public void setMaxmoney(String maxmoney) {
        this.maxmoney = maxmoney;
    }

    @Bindable
    public String getMinmoney() {
        return minmoney == null ? "0.0" : minmoney;
    }

    public void setMinmoney(String minmoney) {
        this.minmoney = minmoney;
    }

    @Bindable
    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Bindable
    public String getHasvalid() {
        return hasvalid == null ? "" : hasvalid;
    }

    public void setHasvalid(String hasvalid) {
        this.hasvalid = hasvalid;
    }

    public List<PaymentmethodsBean> getPaymentmethods() {
        // Replaces a null list with a new empty ArrayList and stores it, so repeated calls return
        // the same instance, and setPaymentmethods(null) followed by this getter yields an empty
        // list.
        if (paymentmethods == null) {
            paymentmethods = new ArrayList<>();
        }
        return paymentmethods;
    }

    public void setPaymentmethods(List<PaymentmethodsBean> paymentmethods) {
        this.paymentmethods = paymentmethods;
    }

    public List<RatesBean> getRates() {
        if (rates == null) {
            rates = new ArrayList<>();
        }
        return rates;
    }

    public void setRates(List<RatesBean> rates) {
        this.rates = rates;
    }

    /**
     * A key/value pair for one payment method; both getters turn null into "". It is Serializable
     * like the outer class so the list can be serialized along with it.
     */
    public static class PaymentmethodsBean extends BaseObservable implements Serializable {
        private String key;
        private String value;

        @Bindable
        public String getKey() {
            return key == null ? "" : key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Bindable
        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One rate plan for the product. Every setter calls notifyPropertyChanged with the matching
     * generated BR constant, so bound views refresh as soon as a value is set.
     */
    public static class RatesBean extends BaseObservable implements Serializable {
        private String discdInterest;
        private String id;
        private String interest;
        private String mngrate;
        private String pid;
        private String term;
        private String termtype;
        private String yearDiscdInterest;
        private String yearInterest;

        @Bindable
        public String getDiscdInterest() {
            return discdInterest == null ? "0.0" : discdInterest;
        }

        public void setDiscdInterest(String discdInterest) {
            this.discdInterest = discdInterest;
            // The BR field has to match the @Bindable getter's property name; notifying with a
            // different constant would leave the view showing the old value.
            notifyPropertyChanged(BR.discdInterest);
        }

        @Bindable
        public String getMngrate() {
            return mngrate == null ? "0.0" : mngrate;
        }

        public void setMngrate(String mngrate) {
            this.mngrate = mngrate;
            notifyPropertyChanged(BR.mngrate);
        }

        @Bindable
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
            notifyPropertyChanged(BR.id);
        }

        @Bindable
        public String getInterest() {
            return interest == null ? "0.0" : interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
            notifyPropertyChanged(BR.interest);
        }

        @Bindable
        public String getTerm() {
            // term falls back to "0" rather than "0.0", while the interest and rate fields use
            // "0.0".
            return term == null ? "0" : term;
        }

        public void setTerm(String term) {
            this.term = term;
            notifyPropertyChanged(BR.term);
        }

        @Bindable
        public String getTermtype() {
            return termtype == null ? "" : termtype;
        }

        public void setTermtype(String termtype) {
            this.termtype = termtype;
            notifyPropertyChanged(BR.termtype);
        }

        @Bindable
        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
            notifyPropertyChanged(BR.pid);
        }

        @Bindable
        public String getYearInterest() {
            return yearInterest == null ? "0.0" : yearInterest;
        }

        public void setYearInterest(String yearInterest) {
            this.yearInterest = yearInterest;
            notifyPropertyChanged(BR.yearInterest);
        }

        @Bindable
        public String getYearDiscdInterest() {
            return yearDiscdInterest == null ? "0.0" : yearDiscdInterest;
        }

        public void setYearDiscdInterest(String yearDiscdInterest) {
            this.yearDiscdInterest = yearDiscdInterest;
            notifyPropertyChanged(BR.yearDiscdInterest);
        }

    }
}
