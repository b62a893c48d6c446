/*
 * Wraps the list of repayment plan entries returned by the interface; the getter creates and
 * stores an empty list when none was set. Each RepayPlanListBean describes one installment with
 * its term number, amounts, and string-coded auto-repay and repay status, and constants hold those
 * codes.
 */
package com.tortevex.resourcelib.model;

import java.util.ArrayList;
import java.util.List;

public class RepayPlanList {
    private List<RepayPlanListBean> repayPlanList;

    public List<RepayPlanListBean> getRepayPlanList() {
        if (repayPlanList == null) {
            repayPlanList = new ArrayList<>();
        }
        return repayPlanList;
    }

    public void setRepayPlanList(List<RepayPlanListBean> repayPlanList) {
        this.repayPlanList = repayPlanList;
    }

    public static class RepayPlanListBean {
        /**
         * 自动还款状态
         */
        public  static final String AUTO_REPAY_NO = "1";
        /**
         * The "no" code is "1" and the "yes" code is "0", so comparing against these constants,
         * rather than reading "1" as yes, gives the right answer.
         */
        public  static final String AUTO_REPAY_YES = "0";

        /**
         * 还款状态
         */
        public static final String REPAY_STATUS_UNPAY = "0";//:待还款
        /**
         * Status codes run from "0" to "3". getRepayStatus returns the raw field, which may be
         * null, so a check written as REPAY_STATUS_PAID.equals(getRepayStatus()) cannot throw
         * NullPointerException.
         */
        public static final String REPAY_STATUS_PAID = "1";//:已还款
        public static final String REPAY_STATUS_OVERDUE = "2";//:逾期
        public static final String REPAY_STATUS_DEALING = "3";//:交易中
        private String autoRepay;//:自动还款状态
        private String termNum;//:期数，1/3
        private String loanNo;
        private String planId;
        private String pid;
        private String productName;
        private String termTotal;
        private String repayMoney;//:应还金额
        private String repayedMoney;//:已还金额
        private String repayStatus;//:还款状态 1丶已还款 2丶逾期 0丶待还款

        public String getRepayMoney() {
            // Unlike the other getters, this one writes the "0" default back into the field, so
            // after the first read the bean holds "0" rather than null.
            if (repayMoney == null) {
                repayMoney = "0";
            }
            return repayMoney;
        }

        public void setRepayMoney(String repayMoney) {
            this.repayMoney = repayMoney;
        }

        /**
         * planId, repayStatus, autoRepay and pid are returned without a fallback and can be null.
         */
        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getRepayStatus() {
            return repayStatus;
        }

        public void setRepayStatus(String repayStatus) {
            this.repayStatus = repayStatus;
        }

        public String getAutoRepay() {
            return autoRepay;
        }

        public void setAutoRepay(String autoRepay) {
            this.autoRepay = autoRepay;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLoanNo() {
            return loanNo == null ? "" : loanNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getTermNum() {
            return termNum == null ? "0" : termNum;
        }

        public void setTermNum(String termNum) {
            this.termNum = termNum;
        }

        public String getTermTotal() {
            return termTotal == null ? "0" : termTotal;
        }

        public void setTermTotal(String termTotal) {
            this.termTotal = termTotal;
        }

        public String getRepayedMoney() {
            // repayedMoney falls back to "0.0", whereas repayMoney falls back to "0".
            return repayedMoney == null ? "0.0" : repayedMoney;
        }

        public void setRepayedMoney(String repayedMoney) {
            this.repayedMoney = repayedMoney;
        }

    }
}
