/*
 * Carries the credit-limit exchange. Req holds the user id sent in a query. Res holds the returned
 * figures as strings: total and available limit, last loan, review, overdue, pending repayment and
 * refusal fields. Res extends BaseObservable and is Serializable, so one instance can be bound to
 * layouts and also be carried as a single object. Every getter in Res swaps a fixed default in for
 * an unset field, so callers never receive null from it. Only the properties whose getters carry
 * @Bindable push updates to bound views.
 */
package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.telvovan.login.BR;

import java.io.Serializable;

/**
 * 可用授信额度
 */

public class CreditAvailableBean {

    /**
     * Request holding the single user id to query.
     */
    public static class Req {
        private String uid;

        public Req(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid == null ? "0.00" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * total : 50000.0         //授信总额度
     * available : 50000.0     //可用标的额
     * last : 1                    //上次借款额度
     * lastAmt : 0.0            //上次借款额
     * lastStatus : 0           //上次借款结果：0(未通过)、1(通过)
     * lastApplyStatus:0       //最近一笔借款状态
     * examine  1                     //审核
     * examineAmt 1111.1         //审核金额
     * overdue  1                    //逾期
     * overdueAmt  0.0            //逾期金额
     */

    public static class Res extends BaseObservable implements Serializable {

        /**
         * Amounts such as total and available are kept as strings exactly as received, so
         * formatting and precision are left to whoever displays them; their getters fall back to
         * "0.00" or "0.0" rather than null.
         */
        private String total;
        private String available;
        private String last;
        private String lastAmt;
        private String lastStatus;
        private String examine;
        private String examineAmt;
        private String overdue;
        private String overdueAmt;
        private String lastApplyStatus;
        private String uid;
        private String toBePaid;
        private String toBePaidAmt;

        //是否提额 0不是，1是
        private String showUpgrade;
        //是否被拒:0未拒绝过，1:当天拒绝过 2:拒绝过但未达30天 3:拒绝分低 4:行内负面名单
        private String refuseType;
        //30天内被拒绝次数
        private String refuseInPeriod;
        private String carLoanExist;

        //判断提额状态  0 不能申请提额，1可以申请提升额度
        public String getShowUpgrade() {
            // TextUtils.isEmpty treats null and "" alike, so an empty string also reads as "0";
            // the neighbouring getters test only null and return "" unchanged.
            return TextUtils.isEmpty(showUpgrade) ? "0" : showUpgrade;
        }

        public void setShowUpgrade(String showUpgrade) {
            this.showUpgrade = showUpgrade;
        }

        /**
         * A missing refuseType falls back to "0", the documented "never refused" code, so an
         * absent field reads as no refusal.
         */
        public String getRefuseType() {
            return refuseType == null ? "0" : refuseType;
        }

        public void setRefuseType(String refuseType) {
            this.refuseType = refuseType;
        }

        public String getRefuseInPeriod() {
            return refuseInPeriod == null ? "0" : refuseInPeriod;
        }

        public void setRefuseInPeriod(String refuseInPeriod) {
            this.refuseInPeriod = refuseInPeriod;
        }

        public String getCarLoanExist() {
            return carLoanExist == null ? "0" : carLoanExist;
        }

        public void setCarLoanExist(String carLoanExist) {
            this.carLoanExist = carLoanExist;
        }

        public String getToBePaid() {
            return toBePaid == null ? "0" : toBePaid;
        }

        public void setToBePaid(String toBePaid) {
            this.toBePaid = toBePaid;
        }

        public String getToBePaidAmt() {
            return toBePaidAmt == null ? "0" : toBePaidAmt;
        }

        public void setToBePaidAmt(String toBePaidAmt) {
            this.toBePaidAmt = toBePaidAmt;
        }

        @Bindable
        public String getLast() {
            return last == null ? "0" : last;
        }

        public void setLast(String last) {
            this.last = last;
            // notifyPropertyChanged with the generated BR id makes bound views re-read getLast();
            // the BR constant is generated from the @Bindable getter's name, so renaming the
            // getter changes the id this line refers to.
            notifyPropertyChanged(BR.last);
        }

        @Bindable
        public String getLastApplyStatus() {
            // "-1" is the fallback for both status fields and lies outside the documented 0/1
            // values of lastStatus, so an absent status can be told apart from "not passed".
            return lastApplyStatus == null ? "-1" : lastApplyStatus;
        }

        public void setLastApplyStatus(String lastApplyStatus) {
            this.lastApplyStatus = lastApplyStatus;
            notifyPropertyChanged(BR.lastApplyStatus);
        }

        @Bindable
        public String getExamine() {
            return examine == null ? "0" : examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
            notifyPropertyChanged(BR.examine);
        }

        @Bindable
        public String getExamineAmt() {
            // Most amount fields default to "0.0", while total and available default to "0.00";
            // callers that compare the strings instead of parsing them will see these as different
            // values.
            return examineAmt == null ? "0.0" : examineAmt;
        }

        public void setExamineAmt(String examineAmt) {
            this.examineAmt = examineAmt;
            notifyPropertyChanged(BR.examineAmt);
        }

        @Bindable
        public String getOverdue() {
            return overdue == null ? "0" : overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
            notifyPropertyChanged(BR.overdue);
        }

        @Bindable
        public String getOverdueAmt() {
            return overdueAmt == null ? "0.0" : overdueAmt;
        }

        public void setOverdueAmt(String overdueAmt) {
            this.overdueAmt = overdueAmt;
            notifyPropertyChanged(BR.overdueAmt);
        }

        @Bindable
        public String getUid() {
            // uid falls back to "" rather than a zero string, so an unset id reads as empty text.
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
            notifyPropertyChanged(BR.uid);
        }

        @Bindable
        public String getTotal() {
            return total == null ? "0.00" : total;
        }

        public void setTotal(String total) {
            this.total = total;
            notifyPropertyChanged(BR.total);
        }

        @Bindable
        public String getAvailable() {
            return available == null ? "0.00" : available;
        }

        public void setAvailable(String available) {
            this.available = available;
            notifyPropertyChanged(BR.available);
        }

        @Bindable
        public String getLastAmt() {
            return lastAmt == null ? "0.0" : lastAmt;
        }

        public void setLastAmt(String lastAmt) {
            this.lastAmt = lastAmt;
            notifyPropertyChanged(BR.lastAmt);
        }

        @Bindable
        public String getLastStatus() {
            return lastStatus == null ? "-1" : lastStatus;
        }

        public void setLastStatus(String lastStatus) {
            this.lastStatus = lastStatus;
            notifyPropertyChanged(BR.lastStatus);
        }

    }
}
