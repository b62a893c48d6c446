/*
 * Models the list of loans offered for renewal as returned by the interface, with one
 * RenewedLoanInfosBean per loan. The outer getter creates and stores an empty list when none was
 * set, so callers can iterate without a null check. Each item carries a checked flag that starts
 * true, plus renewal amounts and terms kept as strings. Its getters substitute "" for missing
 * text, "0" for counts and "0.0" for amounts. Only the item class is Serializable.
 */
package com.tortevex.resourcelib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询待续贷项目列表 返回实体
 */
public class RenewedLoanListBean {
    /**
     * Null until set, or until the first getRenewedLoanInfos call replaces it with an empty list.
     */
    private List<RenewedLoanInfosBean> renewedLoanInfos;

    public List<RenewedLoanInfosBean> getRenewedLoanInfos() {
        if (renewedLoanInfos == null) {
            renewedLoanInfos = new ArrayList<>();
        }
        return renewedLoanInfos;
    }

    public void setRenewedLoanInfos(List<RenewedLoanInfosBean> renewedLoanInfos) {
        this.renewedLoanInfos = renewedLoanInfos;
    }

    public static class RenewedLoanInfosBean implements Serializable {
        /**
         * 是否选择续贷
         */
        private boolean checked = true;
        private String loanNo;
        private String maxRenewMoney;
        private String minRenewMoney;
        private String minRepayMoney;
        private String restDay;
        private String restMoney;
        private String term;
        private String planId;
        private String defaultInterest;
        private String productName;
        private String pid;

        public boolean isChecked() {
            return checked;
        }

        /**
         * Stores the selection as given; a newly constructed item reads as selected until this is
         * called with false.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getLoanNo() {
            return loanNo == null ? "" : loanNo;
        }

        public String getDefaultInterest() {
            // defaultInterest falls back to "0" with no decimal part, unlike the money fields
            // below, which use "0.0".
            return defaultInterest == null ? "0" : defaultInterest;
        }

        public void setDefaultInterest(String defaultInterest) {
            this.defaultInterest = defaultInterest;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getPid() {
            return pid == null ? "" : pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPlanId() {
            return planId == null ? "" : planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getTerm() {
            return term == null ? "0" : term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        /**
         * Amount getters such as this one return "0.0" only for null; any non-null string,
         * including an empty one, is passed through unchanged.
         */
        public String getRestMoney() {
            return restMoney == null ? "0.0" : restMoney;
        }

        public void setRestMoney(String restMoney) {
            this.restMoney = restMoney;
        }

        public String getRestDay() {
            // restDay falls back to "0", the same as term, rather than the "0.0" used for amounts.
            return restDay == null ? "0" : restDay;
        }

        public void setRestDay(String restDay) {
            this.restDay = restDay;
        }

        public String getMaxRenewMoney() {
            return maxRenewMoney == null ? "0.0" : maxRenewMoney;
        }

        public void setMaxRenewMoney(String maxRenewMoney) {
            this.maxRenewMoney = maxRenewMoney;
        }

        public String getMinRepayMoney() {
            return minRepayMoney == null ? "0.0" : minRepayMoney;
        }

        public void setMinRepayMoney(String minRepayMoney) {
            this.minRepayMoney = minRepayMoney;
        }

        public String getMinRenewMoney() {
            return minRenewMoney == null ? "0.0" : minRenewMoney;
        }

        public void setMinRenewMoney(String minRenewMoney) {
            this.minRenewMoney = minRenewMoney;
        }
    }
}
