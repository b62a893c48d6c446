/*
 * Collects the fields of a loan withdrawal request in Req: amount, term and term type, rate,
 * purpose and use, bank card, repayment method, product and rate ids, fees and address. Req is
 * observable for data binding and also Serializable. Most getters return "" or a zero string
 * instead of null, but getIsInsurant and getTid return the stored value unchanged. Only properties
 * with @Bindable getters notify on change. The setters for isRenewedLoan, isInsurant, address,
 * tid, factMount and firstRepaymentDay assign silently. getAddress and getFactMount write their
 * default back into the field on the first read of an empty value.
 */
package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.telvovan.login.BR;

import java.io.Serializable;

/**
 * 借款提现
 */

public class LoanWithdrawalsBean {


    public static class Req extends BaseObservable implements Serializable {
        private String amount;
        private String loanDay;
        private String purpose;
        private String bankCard;
        private String loanUse;
        private String repaymentMoney;
        private String bankName;
        private String paymentmethod;
        private String loanDayType;
        private String pid;
        private String managerMoney;
        private String rateid;
        private String rate;
        private String tid;
        private String termType;
        private String paymentmethodName;
        private String isRenewedLoan;
        private String isInsurant;
        private String address;
        //实借金额
        private String factMount;

        private String firstRepaymentDay;

        public String getFirstRepaymentDay() {
            // isEmpty maps both null and "" to "0", unlike most getters below, which test only
            // null and pass "" through.
            return TextUtils.isEmpty(firstRepaymentDay) ? "0" : firstRepaymentDay;
        }

        public void setFirstRepaymentDay(String firstRepaymentDay) {
            this.firstRepaymentDay = firstRepaymentDay;
        }

        public String getIsRenewedLoan() {
            return isRenewedLoan == null ? "0" : isRenewedLoan;
        }

        public void setIsRenewedLoan(String isRenewedLoan) {
            this.isRenewedLoan = isRenewedLoan;
        }

        public void setLoanUse(String loanUse) {
            this.loanUse = loanUse;
            notifyPropertyChanged(BR.loanUse);
        }

        @Bindable
        public String getTermType() {
            return termType == null ? "" : termType;
        }

        public void setTermType(String termType) {
            this.termType = termType;
            notifyPropertyChanged(BR.termType);
        }

        /**
         * Returns null when never set, unlike most getters here, so callers must check before
         * comparing.
         */
        public String getIsInsurant() {
            return isInsurant;
        }

        public void setIsInsurant(String isInsurant) {
            this.isInsurant = isInsurant;
        }

        @Bindable
        public String getLoanUse() {
            return loanUse == null ? "" : loanUse;
        }

        @Bindable
        public String getRepaymentMoney() {
            return repaymentMoney == null ? "" : repaymentMoney;
        }

        public void setRepaymentMoney(String repaymentMoney) {
            this.repaymentMoney = repaymentMoney;
            notifyPropertyChanged(BR.repaymentMoney);
        }

        @Bindable
        public String getPaymentmethodName() {
            return paymentmethodName == null ? "" : paymentmethodName;
        }

        public void setPaymentmethodName(String paymentmethodName) {
            this.paymentmethodName = paymentmethodName;
            notifyPropertyChanged(BR.paymentmethodName);
        }

        @Bindable
        public String getRateid() {
            return rateid == null ? "" : rateid;
        }

        public void setRateid(String rateid) {
            this.rateid = rateid;
            notifyPropertyChanged(BR.rateid);
        }

        @Bindable
        public String getLoanDayType() {
            return loanDayType == null ? "" : loanDayType;
        }

        public void setLoanDayType(String loanDayType) {
            this.loanDayType = loanDayType;
            notifyPropertyChanged(BR.loanDayType);
        }

        /**
         * rate, loanDay and purpose fall back to "0", and amount and managerMoney fall back to
         * "0.0", so parsing these as numbers never meets null; the text fields fall back to "".
         */
        @Bindable
        public String getRate() {
            return rate == null ? "0" : rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
            notifyPropertyChanged(BR.rate);
        }

        @Bindable
        public String getLoanDay() {
            return loanDay == null ? "0" : loanDay;
        }

        public void setLoanDay(String loanDay) {
            this.loanDay = loanDay;
            notifyPropertyChanged(BR.loanDay);
        }

        @Bindable
        public String getAmount() {
            return amount == null ? "0.0" : amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
            notifyPropertyChanged(BR.amount);
        }

        @Bindable
        public String getPaymentmethod() {
            return paymentmethod == null ? "" : paymentmethod;
        }

        public void setPaymentmethod(String paymentmethod) {
            this.paymentmethod = paymentmethod;
            notifyPropertyChanged(BR.paymentmethod);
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
        public String getPurpose() {
            return purpose == null ? "0" : purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
            notifyPropertyChanged(BR.purpose);

        }

        @Bindable
        public String getBankCard() {
            return bankCard == null ? "" : bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
            notifyPropertyChanged(BR.bankCard);
        }

        @Bindable
        public String getBankName() {
            return bankName == null ? "" : bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
            notifyPropertyChanged(BR.bankName);
        }

        @Bindable
        public String getManagerMoney() {
            return managerMoney == null ? "0.0" : managerMoney;
        }

        public void setManagerMoney(String managerMoney) {
            this.managerMoney = managerMoney;
            notifyPropertyChanged(BR.managerMoney);
        }

        public String getAddress() {
            // An empty or null address is replaced by "" in the field itself, so the field is no
            // longer null after the first read; a later setAddress still overwrites it.
            if (TextUtils.isEmpty(address)) {
                address = "";
            }
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * tid is returned as stored, possibly null, and is neither bindable nor notified.
         */
        public String getTid() {
            return tid;
        }

        public String getFactMount() {
            // Same write-back as getAddress: the first read of an empty factMount stores "0" in
            // the field, so later reads and serialized copies carry "0" rather than null.
            if (TextUtils.isEmpty(factMount)) {
                factMount = "0";
            }
            return factMount;
        }

        public void setFactMount(String factMount) {
            this.factMount = factMount;
        }
    }


}
