/*
 * A serializable record of a renewal request: ids, term data and amounts, all stored as strings.
 * Each getter turns null into a default, "0" for renewTermType and payMoney and "" for everything
 * else, so callers never see null. They also cannot tell an unset field from one set to that
 * default. Setters store values unchanged.
 */
package com.tortevex.resourcelib.model;

import java.io.Serializable;

public class ConfirmRenewInfoBean implements Serializable {

    private String purpose;//续期原因
    private String pid;//原项目标号
    /**
     * Which kind of id this holds depends on the channel described in its comment, and this class
     * does not check which one was set.
     */
    private String planIds;//算续期服务费的时候，上标传planids，银行传EscrowRuleid
    private String renewTermType;//续期期限类型，0未续租，1周租，2月租
    private String loanNo;//银行贷款号
    private String rateId;//利率id
    private String contractId;//合同
    private String payMoney;//待支付金额
    /**
     * This has no comment. Like the other amounts it is a String that reads "" when unset, not
     * "0".
     */
    private String renewCapitalMoney;
    private String repayMoney;//总还款
    private String capitalMoney;//应还本金
    private String repayInterest;//损息
    private String renewTerm;//续期期限
    /**
     * The code and its display text are set separately, and this class does not keep them in step.
     */
    private String paymentMethod;  //数据字典表的一个参数 详见获取list方法
    private String paymentMethodValue; //续期方式中文
    private String interest;//服务费
    private String renewInterestMoney;//续期息费
    /**
     * This reads "" when unset, as most amounts here do.
     */
    private String managerMoney;

    public String getPurpose() {
        // Only null is replaced, and an empty string passes through unchanged.
        return purpose == null ? "" : purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPlanIds() {
        return planIds == null ? "" : planIds;
    }

    public void setPlanIds(String planIds) {
        this.planIds = planIds;
    }

    public String getRenewTermType() {
        // An unset type reads as "0", the same value the field comment gives for no renewal.
        return renewTermType == null ? "0" : renewTermType;
    }

    public void setRenewTermType(String renewTermType) {
        this.renewTermType = renewTermType;
    }

    public String getLoanNo() {
        return loanNo == null ? "" : loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getRateId() {
        return rateId == null ? "" : rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public String getContractId() {
        return contractId == null ? "" : contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getPayMoney() {
        // This is the only amount that defaults to "0", so it parses as a number even when unset,
        // while the other amounts read "" and would fail a number parse.
        return payMoney == null ? "0" : payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getRenewCapitalMoney() {
        return renewCapitalMoney == null ? "" : renewCapitalMoney;
    }

    public void setRenewCapitalMoney(String renewCapitalMoney) {
        this.renewCapitalMoney = renewCapitalMoney;
    }

    public String getRepayMoney() {
        return repayMoney == null ? "" : repayMoney;
    }

    public void setRepayMoney(String repayMoney) {
        this.repayMoney = repayMoney;
    }

    public String getCapitalMoney() {
        return capitalMoney == null ? "" : capitalMoney;
    }

    public void setCapitalMoney(String capitalMoney) {
        this.capitalMoney = capitalMoney;
    }

    public String getRepayInterest() {
        return repayInterest == null ? "" : repayInterest;
    }

    public void setRepayInterest(String repayInterest) {
        this.repayInterest = repayInterest;
    }

    public String getRenewTerm() {
        return renewTerm == null ? "" : renewTerm;
    }

    public void setRenewTerm(String renewTerm) {
        this.renewTerm = renewTerm;
    }

    public String getPaymentMethod() {
        return paymentMethod == null ? "" : paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodValue() {
        return paymentMethodValue == null ? "" : paymentMethodValue;
    }

    public void setPaymentMethodValue(String paymentMethodValue) {
        this.paymentMethodValue = paymentMethodValue;
    }

    public String getInterest() {
        return interest == null ? "" : interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRenewInterestMoney() {
        return renewInterestMoney == null ? "" : renewInterestMoney;
    }

    public void setRenewInterestMoney(String renewInterestMoney) {
        // The setter stores the value as given, with no parsing or check.
        this.renewInterestMoney = renewInterestMoney;
    }

    public String getManagerMoney() {
        return managerMoney == null ? "" : managerMoney;
    }

    public void setManagerMoney(String managerMoney) {
        this.managerMoney = managerMoney;
    }
}
