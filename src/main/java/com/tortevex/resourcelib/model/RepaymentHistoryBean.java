/*
 * Holds repayment-history data in two nested shapes: Response wraps a list of RepayedListBean
 * entries, each with amounts, periods, identifiers and codes kept as strings, and ResponseDetail
 * holds a single entry with more fee fields. Many getters replace null with a default instead of
 * returning it: "" for identifiers and times, and "0" or "0.0" for amounts. ResponseDetail turns
 * its status and repay-mode codes into Chinese display labels, while RepayedListBean returns the
 * raw codes, which are compared with the constants in Response. The classes share no state.
 */
package com.tortevex.resourcelib.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RepaymentHistoryBean {
    /**
     * Codes are strings, so compare them with equals against these constants;
     * RepayedListBean.getStatus and getAutoRepay return the raw code, or "" when unset, which
     * matches none of them.
     */
    public static class Response {
        /*处理中*/
        public static final String STATUS_DEALING = "0";
        /*还款失败*/
        public static final String STATUS_FAIL = "1";
        /*还款成功*/
        public static final String STATUS_SUCCESS = "2";
        /*自动还款*/
        public static final String AUTO_REPAY_YES = "0";
        /*主动还款*/
        public static final String AUTO_REPAY_NO = "1";
        /*非助手还款*/
        public static final String IS_ASSISTANT_NO = "0";
        /*是助手还款*/
        public static final String IS_ASSISTANT_YES = "1";
        /**
         * Stays null until set or first read; getRepayedList replaces a null with an empty list
         * and keeps it.
         */
        private List<RepayedListBean> repayedList;

        /**
         * Creates and stores an empty list on the first read when none was set, so the result is
         * never null and items added to it stay in this Response; after setRepayedList(null), the
         * next call creates a fresh list.
         */
        public List<RepayedListBean> getRepayedList() {
            if (repayedList == null) {
                repayedList = new ArrayList<>();
            }
            return repayedList;
        }

        public void setRepayedList(List<RepayedListBean> repayedList) {
            this.repayedList = repayedList;
        }

        /**
         * Some getters here pass null through (periodNum, planNum, capital, productName, the fee
         * amounts, transOrderNo) and others default to "" or, for traceMoney, "0", so check which
         * kind a getter is before using its value.
         */
        public  static class RepayedListBean {
            private List<String> periodNums;
            private String periodNum;
            private String planNum;
            private String orderId;
            private String status;
            private String totalPeriod;
            private String repayedTime;
            private String repayRecordId;
            private String penalty;
            private String otherMoney;
            private String mngMoney;
            private String interestMoney;
            private String capital;
            private String traceMoney;
            private String productName;
            private String autoRepay;
            private String transOrderNo;

            public String getPeriodNum() {
                return periodNum;
            }

            public void setPeriodNum(String periodNum) {
                this.periodNum = periodNum;
            }

            /**
             * Follows the same lazy rule as getRepayedList: it never returns null, and the list it
             * creates is stored, so later reads return the same instance.
             */
            public List<String> getPeriodNums() {
                if (periodNums == null) {
                    periodNums = new ArrayList<>();
                }
                return periodNums;
            }

            public void setPeriodNums(List<String> periodNums) {
                this.periodNums = periodNums;
            }

            public String getCapital() {
                return capital;
            }

            public void setCapital(String capital) {
                this.capital = capital;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getInterestMoney() {
                return interestMoney;
            }

            public void setInterestMoney(String interestMoney) {
                this.interestMoney = interestMoney;
            }

            public String getMngMoney() {
                return mngMoney;
            }

            public void setMngMoney(String mngMoney) {
                this.mngMoney = mngMoney;
            }

            public String getOtherMoney() {
                return otherMoney;
            }

            public void setOtherMoney(String otherMoney) {
                this.otherMoney = otherMoney;
            }

            public String getPenalty() {
                return penalty;
            }

            public void setPenalty(String penalty) {
                this.penalty = penalty;
            }

            public String getTransOrderNo() {
                return transOrderNo;
            }

            public void setTransOrderNo(String transOrderNo) {
                this.transOrderNo = transOrderNo;
            }

            public String getPlanNum() {
                return planNum;
            }

            public void setPlanNum(String planNum) {
                this.planNum = planNum;
            }

            /**
             * Only null is mapped to ""; an empty string set from outside is returned as it is,
             * and the same holds for the other null-defaulting getters in this class.
             */
            public String getRepayRecordId() {
                return repayRecordId == null ? "" : repayRecordId;
            }

            public void setRepayRecordId(String repayRecordId) {
                this.repayRecordId = repayRecordId;
            }

            /**
             * Returns the raw code, to compare with AUTO_REPAY_YES or AUTO_REPAY_NO, not a label;
             * null gives "", which matches neither.
             */
            public String getAutoRepay() {
                return autoRepay == null ? "" : autoRepay;
            }

            public void setAutoRepay(String autoRepay) {
                this.autoRepay = autoRepay;
            }

            public String getOrderId() {
                return orderId == null ? "" : orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            /**
             * Returns the raw code, such as STATUS_SUCCESS "2", not a label.
             */
            public String getStatus() {
                return status == null ? "" : status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Defaults to "0" rather than "" because it is an amount, so a caller that parses it
             * gets zero instead of failing on an empty string.
             */
            public String getTraceMoney() {
                return traceMoney == null ? "0" : traceMoney;
            }

            public void setTraceMoney(String traceMoney) {
                this.traceMoney = traceMoney;
            }

            public String getRepayedTime() {
                return repayedTime == null ? "" : repayedTime;
            }

            public void setRepayedTime(String repayedTime) {
                this.repayedTime = repayedTime;
            }

            public String getTotalPeriod() {
                return totalPeriod == null ? "" : totalPeriod;
            }

            public void setTotalPeriod(String totalPeriod) {
                this.totalPeriod = totalPeriod;
            }
        }
    }

    /**
     * Unlike RepayedListBean, getStatus and getAutoRepay here return display labels, so no getter
     * gives back the raw codes.
     */
    public static class ResponseDetail {
        private String realInterest;
        private String realOperatorMngFee;
        private String pid;
        private String otherMoney;
        private String mngMoney;
        private String operatorMoney;
        private String platfomInfoMoney;
        private List<String> periodNums;
        private String planNum;
        private String orderId;
        private String repayedTime;
        private String status;
        private String traceMoney;
        private String penalty;
        private String autoRepay;
        private String interestMoney;
        private String capital;
        private String repayRecordId;

        /**
         * Null gives "0.0" here and in getRealOperatorMngFee, while most other amounts in this
         * class default to "0"; both parse to zero.
         */
        public String getRealInterest() {
            return realInterest == null ? "0.0" : realInterest;
        }

        public void setRealInterest(String realInterest) {
            this.realInterest = realInterest;
        }

        public String getRealOperatorMngFee() {
            return realOperatorMngFee == null ? "0.0" : realOperatorMngFee;
        }

        public void setRealOperatorMngFee(String realOperatorMngFee) {
            this.realOperatorMngFee = realOperatorMngFee;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Returns null when unset, unlike capital, penalty, traceMoney and the other amounts here
         * that default to "0".
         */
        public String getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(String otherMoney) {
            this.otherMoney = otherMoney;
        }

        public String getPlatfomInfoMoney() {
            return platfomInfoMoney == null ? "0" : platfomInfoMoney;
        }

        public void setPlatfomInfoMoney(String platfomInfoMoney) {
            this.platfomInfoMoney = platfomInfoMoney;
        }

        public String getOperatorMoney() {
            return operatorMoney == null ? "0" : operatorMoney;
        }

        public void setOperatorMoney(String operatorMoney) {
            this.operatorMoney = operatorMoney;
        }

        /**
         * Can return null: unlike RepayedListBean.getPeriodNums, this getter creates no empty
         * list.
         */
        public List<String> getPeriodNums() {
            return periodNums;
        }

        public void setPeriodNums(List<String> periodNums) {
            this.periodNums = periodNums;
        }

        public String getMngMoney() {
            // TextUtils.isEmpty treats both null and "" as empty, so an empty mngMoney also reads
            // as "0"; the other amount getters here map only null, so a capital of "" is returned
            // as "".
            return TextUtils.isEmpty(mngMoney) ? "0" : mngMoney;
        }

        public void setMngMoney(String mngMoney) {
            this.mngMoney = mngMoney;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Defaults to "0" here, while RepayedListBean.getPlanNum returns null when unset.
         */
        public String getPlanNum() {
            return planNum == null ? "0" : planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        /**
         * Uses the same codes as Response's STATUS_ constants: "1" gives the failure label and "0"
         * the in-progress label, while null gives "". Any other value, including "2", "" or an
         * unknown code, falls through to the success label.
         */
        public String getStatus() {
            String label;
            if (status == null) {
                label = "";
            } else {
                if ("1".equals(status)) {
                    label = "还款失败";
                } else if ("0".equals(status)) {
                    label = "处理中";
                } else {
                    label = "还款成功";
                }
            }
            return label;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRepayRecordId() {
            return repayRecordId == null ? "" : repayRecordId;
        }

        public void setRepayRecordId(String repayRecordId) {
            this.repayRecordId = repayRecordId;
        }

        public String getCapital() {
            return capital == null ? "0" : capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getInterestMoney() {
            return interestMoney == null ? "0" : interestMoney;
        }

        public void setInterestMoney(String interestMoney) {
            this.interestMoney = interestMoney;
        }

        /**
         * Returns a display label. null gives "", AUTO_REPAY_YES ("0") gives the 自动还款 label, and
         * every other value gives the 主动还款 label.
         */
        public String getAutoRepay() {
            String label;
            if (autoRepay == null) {
                label = "";
            } else {
                if ("0".equals(autoRepay)) {
                    label = "自动还款";
                } else {
                    label = "主动还款";
                }
            }
            return label;
        }

        public void setAutoRepay(String autoRepay) {
            this.autoRepay = autoRepay;
        }

        public String getPenalty() {
            return penalty == null ? "0" : penalty;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public String getTraceMoney() {
            return traceMoney == null ? "0" : traceMoney;
        }

        public void setTraceMoney(String traceMoney) {
            this.traceMoney = traceMoney;
        }

        public String getRepayedTime() {
            return repayedTime == null ? "" : repayedTime;
        }

        public void setRepayedTime(String repayedTime) {
            this.repayedTime = repayedTime;
        }
    }
}
