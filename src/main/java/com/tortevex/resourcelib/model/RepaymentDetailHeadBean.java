/*
 * Holds one loan's header values (status, dates, amount, term and rate) as strings, and each
 * getter returns "" in place of null. Only setLoanMoney transforms its input: it parses the text
 * as a double and stores whatever StringUtils.formatNumber returns, so the stored amount is that
 * formatted text rather than the caller's string.
 */
package com.tortevex.resourcelib.model;

import com.tortevex.resourcelib.utils.StringUtils;

public class RepaymentDetailHeadBean {
    private String termType;        //类型 默认1,大额则为2

    private String bid;             //借款id
    private String status;          //还款状态 还款中/待还款/已逾期/已还款
    private String loanApplyTime;   //申请时间格式2015-07-23
    private String loanTime;        //放款时间格式2015-07-23
    private String loanMoney;       //借款金额
    private String loanDay;         //借贷时长，逗号分割显示在UI上如 13期,365天
    private String dailyRate;       //日利率
    private String paymentMethod;   //还款方式 为空显示空字符串
    private String repayedMoney;    //已还款金额


    public String getTermType() {
        return termType == null ? "" : termType;
    }

    public void setTermType(String termType) {
        this.termType = termType;
    }

    public String getBid() {
        return bid == null ? "" : bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoanApplyTime() {
        return loanApplyTime == null ? "" : loanApplyTime;
    }

    public void setLoanApplyTime(String loanApplyTime) {
        this.loanApplyTime = loanApplyTime;
    }

    public String getLoanTime() {
        return loanTime == null ? "" : loanTime;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    /**
     * Because of the setter, a null check here only matters when setLoanMoney has never completed.
     */
    public String getLoanMoney() {
        return loanMoney == null ? "" : loanMoney;
    }

    /**
     * loanMoney must be parseable by Double.parseDouble; for example, "1500" and "1500.00" both
     * become 1500.0 before formatting. Null throws NullPointerException and text such as "abc"
     * throws NumberFormatException, and in either case the field keeps its previous value.
     */
    public void setLoanMoney(String loanMoney) {
        this.loanMoney = StringUtils.formatNumber(Double.parseDouble(loanMoney));
    }

    public String getLoanDay() {
        return loanDay == null ? "" : loanDay;
    }

    public void setLoanDay(String loanDay) {
        this.loanDay = loanDay;
    }

    public String getDailyRate() {
        return dailyRate == null ? "" : dailyRate;
    }

    public void setDailyRate(String dailyRate) {
        this.dailyRate = dailyRate;
    }

    public String getPaymentMethod() {
        return paymentMethod == null ? "" : paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getRepayedMoney() {
        return repayedMoney == null ? "" : repayedMoney;
    }

    public void setRepayedMoney(String repayedMoney) {
        this.repayedMoney = repayedMoney;
    }
}
