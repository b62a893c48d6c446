/*
 * Plain holder for preview parameters, all kept as strings: insurance flag, product id, daily
 * rate, loan amount, term total, payment method, term type and loan day. Every getter returns its
 * field unchanged, so each value is null until set.
 */
package com.tortevex.resourcelib.model;

public class PreViewBean {


    private String isInsurant;
    private String pid;
    private String dailyRate;
    private String loanMoney;

    public String getIsInsurant() {
        return isInsurant;
    }

    public void setIsInsurant(String isInsurant) {
        this.isInsurant = isInsurant;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDailyRate() {
        return dailyRate;
    }

    public void setDailyRate(String dailyRate) {
        this.dailyRate = dailyRate;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public String getTermTotal() {
        return termTotal;
    }

    public void setTermTotal(String termTotal) {
        this.termTotal = termTotal;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTermType() {
        return termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public String getLoanDay() {
        return loanDay;
    }

    public void setLoanDay(String loanDay) {
        this.loanDay = loanDay;
    }

    /**
     * These four fields are declared after their accessors; Java fields are visible throughout the
     * class body, so the order has no effect.
     */
    private String termTotal;
    private String paymentMethod;
    private String termType;
    private String loanDay;
}
