/*
 * Holds a loan preview: first-repayment date and amount, totals, fee and insurance amounts, and a
 * list of per-term RepayPlanBeansBean entries. Everything is Serializable, so the whole preview
 * can be carried as one object. Dates and numeric totals are primitives that read 0 when unset.
 * The fee amounts are strings whose getters substitute "0" for a missing value. getMinusAmount
 * also rounds to two decimals and stores the rounded text back, and getFactMount likewise writes
 * its default into the field. getRepayPlanBeans returns the list as set, which is null until
 * something provides one.
 */
package com.tortevex.resourcelib.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class LoanpreviewBean implements Serializable {
    /**
     * Date fields are longs and read 0 when never set.
     */
    private long repayDate;
    private long fristRepayDate;
    private double fristRepayMoney;
    private double totalAmount;
    private double totalInterest;
    private int uid;
    //借款管理费用和利息相加的值
    private String mngAmount;
    //实际提现金额
    private String receiveAmount;
    //系数费率
    private String multipleRate;
    //保险费用
    private String insurance;
    //保险限额
    private String insuranceLimit;
    //实借金额
    private String factMount;
    //减免
    private String minusAmount;
    private List<RepayPlanBeansBean> repayPlanBeans;

    public String getMultipleRate() {
        // isEmpty makes both null and "" read as "0", so callers parsing these strings into
        // numbers never receive null or empty input.
        return TextUtils.isEmpty(multipleRate) ? "0" : multipleRate;
    }

    public void setMultipleRate(String multipleRate) {
        this.multipleRate = multipleRate;
    }

    public long getRepayDate() {
        return repayDate;
    }

    public void setRepayDate(long repayDate) {
        this.repayDate = repayDate;
    }

    public String getReceiveAmount() {
        return TextUtils.isEmpty(receiveAmount) ? "0" : receiveAmount;
    }

    /**
     * insuranceLimit and insurance test only null, so an empty string is returned as "" rather
     * than "0".
     */
    public String getInsuranceLimit() {
        return insuranceLimit == null ? "0" : insuranceLimit;
    }

    public void setInsuranceLimit(String insuranceLimit) {
        this.insuranceLimit = insuranceLimit;
    }

    public String getInsurance() {
        return insurance == null ? "0" : insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getFactMount() {
        // Writes "0" into the field on the first read of an empty value, so the default stays in
        // the object afterwards.
        if (TextUtils.isEmpty(factMount)) {
            factMount = "0";
        }
        return factMount;
    }

    public void setFactMount(String factMount) {
        this.factMount = factMount;
    }

    public String getMinusAmount() {
        if (TextUtils.isEmpty(minusAmount)) {
            minusAmount = "0";
        }
        // Rounds half-up to two decimals and overwrites the field with the result: "12.345"
        // becomes "12.35", and an empty value becomes "0" and then "0.00". Text that is not a
        // decimal number makes the BigDecimal constructor throw NumberFormatException. Repeated
        // calls give the same result because "12.35" rounds to itself.
        minusAmount = new BigDecimal(minusAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return minusAmount;
    }

    public void setMinusAmount(String minusAmount) {
        this.minusAmount = minusAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getMngAmount() {
        return TextUtils.isEmpty(mngAmount) ? "0" : mngAmount;
    }

    public void setMngAmount(String mngAmount) {
        this.mngAmount = mngAmount;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getFristRepayDate() {
        return fristRepayDate;
    }

    public void setFristRepayDate(long fristRepayDate) {
        this.fristRepayDate = fristRepayDate;
    }

    public double getFristRepayMoney() {
        return fristRepayMoney;
    }

    public void setFristRepayMoney(double fristRepayMoney) {
        this.fristRepayMoney = fristRepayMoney;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returned without a null check, so callers iterating it must handle null when no plan was
     * set.
     */
    public List<RepayPlanBeansBean> getRepayPlanBeans() {
        return repayPlanBeans;
    }

    public void setRepayPlanBeans(List<RepayPlanBeansBean> repayPlanBeans) {
        this.repayPlanBeans = repayPlanBeans;
    }

    /**
     * One term of the repayment plan, numbered by termNum. The real* amounts are strings
     * defaulting to "0". Capital, interest, management fee and repayment are doubles that read 0.0
     * when absent.
     */
    public static class RepayPlanBeansBean implements Serializable {

        //对应的实际利息
        private String realInterest;
        //对应的实际管理费
        private String realOperatingMngFee;
        //本金
        private double capital;
        //利息
        private double interestMoney;
        //管理费
        private double mngMoney;
        private long repayDate;
        private long planDate;
        //第几期
        private int termNum;
        //还款金额
        private double repayMoney;

        public String getRealInterest() {
            // Same isEmpty fallback as the outer getters, so null and "" both read as "0".
            return TextUtils.isEmpty(realInterest) ? "0" : realInterest;
        }

        public void setRealInterest(String realInterest) {
            this.realInterest = realInterest;
        }

        public String getRealOperatingMngFee() {
            return TextUtils.isEmpty(realOperatingMngFee) ? "0" : realOperatingMngFee;
        }

        public void setRealOperatingMngFee(String realOperatingMngFee) {
            this.realOperatingMngFee = realOperatingMngFee;
        }

        public double getCapital() {
            return capital;
        }

        public void setCapital(double capital) {
            this.capital = capital;
        }

        public double getMngMoney() {
            return mngMoney;
        }

        public void setMngMoney(double mngMoney) {
            this.mngMoney = mngMoney;
        }

        public double getInterestMoney() {
            return interestMoney;
        }

        public void setInterestMoney(double interestMoney) {
            this.interestMoney = interestMoney;
        }

        public long getRepayDate() {
            return repayDate;
        }

        public void setRepayDate(long repayDate) {
            this.repayDate = repayDate;
        }

        public long getPlanDate() {
            return planDate;
        }

        public void setPlanDate(long planDate) {
            this.planDate = planDate;
        }

        public int getTermNum() {
            return termNum;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }

        public double getRepayMoney() {
            return repayMoney;
        }

        public void setRepayMoney(double repayMoney) {
            this.repayMoney = repayMoney;
        }
    }
}
