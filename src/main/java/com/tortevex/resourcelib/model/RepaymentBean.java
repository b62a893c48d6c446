/*
 * Holds repayment data as string-valued beans. Res carries one month's bill (bank details, total
 * amount and renew flag) with a list of Res.RepayPlanListBean lines. DetailResponse carries one
 * loan's details with a list of its own DetailResponse.RepayPlanListBean installments. Most
 * getters replace a missing value with a default such as "", "0" or "0000-00-00", and some of them
 * also store that default back into the field. Res.RepayPlanListBean can be passed through an
 * Android Parcel, while DetailResponse.RepayPlanListBean can be Java-serialized or shallow-copied
 * with clone.
 */
package com.tortevex.resourcelib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * RepaymentBean has no state of its own; it only groups the two nested response types.
 */
public class RepaymentBean {


    /**
     * One month's repayment summary. Amounts and flags are kept as strings, so any arithmetic or
     * comparison on them is left to callers.
     */
    public static class Res {
        private String month;           //月份
        private String bankName;        //银行名字
        private String bankCard;        //银行卡号
        private String totalAmount;     //当月总应还金额
        private String canRenew;        //0为不可全部续借 1为可全续借
        /**
         * Stays null until a list is set or getRepayPlanList first runs.
         */
        private ArrayList<RepayPlanListBean> repayPlanList;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * A null canRenew reads as "0", the not-renewable value in the field comment, but an empty
         * string is returned unchanged.
         */
        public String getCanRenew() {
            return canRenew == null ? "0" : canRenew;
        }

        public void setCanRenew(String canRenew) {
            this.canRenew = canRenew;
        }

        public String getTotalAmount() {
            // Null and empty totals both become "0", and the field itself is overwritten, so later
            // reads also see "0".
            if (totalAmount == null || "".equals(totalAmount))
                totalAmount = "0";
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getBankName() {
            return bankName == null ? "" : bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCard() {
            return bankCard == null ? "" : bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        /**
         * Lazily creates and stores an empty list, so the result is the live list held by this
         * object, and items a caller adds appear on later calls. Passing null to setRepayPlanList
         * returns the field to this lazy state.
         */
        public ArrayList<RepayPlanListBean> getRepayPlanList() {
            if (repayPlanList == null) {
                repayPlanList = new ArrayList<>();
            }
            return repayPlanList;
        }

        public void setRepayPlanList(ArrayList<RepayPlanListBean> repayPlanList) {
            this.repayPlanList = repayPlanList;
        }

        /**
         * A single installment line in the monthly view. It carries eleven string fields plus the
         * checked selection flag, and all twelve values go through the Parcel.
         */
        public static class RepayPlanListBean implements Parcelable {
            private String termNum;         //当月应还第几期，也就是期数,1、2、3期等
            private String repayMoney;      //该笔待还金额
            private String repayDate;       //该笔还款时间 格式为2015-10-21
            private String surplusTime;     //距离申请时间时长
            private String surplusUnit;     //申请距离时长 时间单位
            private String termTotal;       //期数，下标从1开始 1为一期
            private String loanNo;
            private String planId;          //还款计划id
            private String productName;     //标题
            private String pid;
            private String bid;
            private boolean checked;        //该笔还款是否被选中
            /**
             * getPid, getBid, getProductName, getPlanId and getLoanNo return "" for null without
             * storing it, so the raw field stays null for writeToParcel.
             */
            public String getPid() {
                return pid==null?"":pid;
            }
            public void setPid(String pid) {
                this.pid = pid;
            }
            public String getBid() {
                return bid==null?"":bid;
            }
            public void setBid(String bid) {
                this.bid = bid;
            }

            public String getProductName() {
                return productName==null?"":productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPlanId() {
                return planId == null ? "" : planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public String getLoanNo() {
                return loanNo == null ? "" : loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            /**
             * Null or empty term numbers are replaced with "0" in the field, not just in the
             * result, so after this call writeToParcel sends "0" where it would have sent null.
             */
            public String getTermNum() {
                if (termNum == null || "".equals(termNum)) {
                    termNum = "0";
                }
                return termNum;
            }

            public void setTermNum(String termNum) {
                this.termNum = termNum;
            }

            public String getRepayMoney() {
                if (repayMoney == null || "".equals(repayMoney)) {
                    repayMoney = "0";
                }
                return repayMoney;
            }

            public void setRepayMoney(String repayMoney) {
                this.repayMoney = repayMoney;
            }

            /**
             * The fallback keeps the yyyy-MM-dd shape of real values such as 2015-10-21 and is
             * stored in the field like the other defaults.
             */
            public String getRepayDate() {
                if (repayDate == null || "".equals(repayDate)) {
                    repayDate = "0000-00-00";
                }
                return repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            /**
             * Only null changes here, because an empty value is rewritten to the same empty
             * string, so the result is "" in both cases.
             */
            public String getTermTotal() {
                if (termTotal == null || "".equals(termTotal))
                    termTotal = "";
                return termTotal;
            }

            public void setTermTotal(String termTotal) {
                this.termTotal = termTotal;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * A missing time reads as "0" while a missing unit in getSurplusUnit reads as "", so
             * the pair yields "0" with no unit text.
             */
            public String getSurplusTime() {
                if (surplusTime == null || "".equals(surplusTime))
                    surplusTime = "0";
                return surplusTime;
            }

            public void setSurplusTime(String surplusTime) {
                this.surplusTime = surplusTime;
            }

            public String getSurplusUnit() {
                if (surplusUnit == null || "".equals(surplusUnit))
                    surplusUnit = "";
                return surplusUnit;
            }

            public void setSurplusUnit(String surplusUnit) {
                this.surplusUnit = surplusUnit;
            }




            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.termNum);
                dest.writeString(this.repayMoney);
                dest.writeString(this.repayDate);
                dest.writeString(this.surplusTime);
                dest.writeString(this.surplusUnit);
                dest.writeString(this.termTotal);
                dest.writeString(this.loanNo);
                dest.writeString(this.planId);
                dest.writeString(this.productName);
                dest.writeString(this.pid);
                dest.writeString(this.bid);
                dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            }

            /**
             * Leaves every field null and checked false; the getters supply defaults when the
             * fields are read.
             */
            public RepayPlanListBean() {
            }

            /**
             * Reads the values in the order writeToParcel wrote them, and any nonzero byte
             * restores checked as true.
             */
            protected RepayPlanListBean(Parcel in) {
                this.termNum = in.readString();
                this.repayMoney = in.readString();
                this.repayDate = in.readString();
                this.surplusTime = in.readString();
                this.surplusUnit = in.readString();
                this.termTotal = in.readString();
                this.loanNo = in.readString();
                this.planId = in.readString();
                this.productName = in.readString();
                this.pid = in.readString();
                this.bid = in.readString();
                this.checked = in.readByte() != 0;

            }

            /**
             * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel delegates
             * to the protected constructor, and newArray only allocates a null-filled array of the
             * requested size.
             */
            public static final Parcelable.Creator<RepayPlanListBean> CREATOR = new Parcelable.Creator<RepayPlanListBean>() {
                @Override
                public RepayPlanListBean createFromParcel(Parcel source) {
                    return new RepayPlanListBean(source);
                }

                @Override
                public RepayPlanListBean[] newArray(int size) {
                    return new RepayPlanListBean[size];
                }
            };
        }
    }

    /**
     * Detail of one loan together with its installment plan. Inside this class the simple name
     * RepayPlanListBean means DetailResponse.RepayPlanListBean, not the Parcelable type in Res.
     */
    public static class DetailResponse {


        private String loanNo;          //借款订单编号
        private String productName;     //产品名字
        private String status;          //还贷状态
        private String termType;        //类型 默认1,大额则为2
        private String loanApplyTime;   //申请时间格式2015-07-23
        private String loanTime;        //放款时间格式2015-07-23
        private String loanMoney;       //借款金额
        private String loanDay;         //借贷时长，逗号分割显示在UI上如 13期,365天
        private String dailyRate;       //日利率
        private String paymentMethod;   //还款方式 为空显示空字符串
        private String repayedMoney;    //已还款金额
        private String repayMoney;      //还款金额
        private String planIds;      //还款id
        private String expectRepayMoney;      //应还金额
        private String isRenewedLoan; //  是否可以续借
        private String statusDetail;
        private String statusRemark;
        private String penaltyInterest;     //滞纳金
        private String penaltyRate;         //滞纳金利率
        private String canRenew;         //是否可结清续借
        private List<RepayPlanListBean> repayPlanList;

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either reads as "0", and the
         * field itself is not changed.
         */
        public String getPenaltyInterest() {
            return TextUtils.isEmpty(penaltyInterest) ? "0" : penaltyInterest;
        }

        public void setPenaltyInterest(String penaltyInterest) {
            this.penaltyInterest = penaltyInterest;
        }

        public String getPenaltyRate() {
            return TextUtils.isEmpty(penaltyRate) ? "0" : penaltyRate;
        }

        public void setPenaltyRate(String penaltyRate) {
            this.penaltyRate = penaltyRate;
        }

        /**
         * Unlike Res.getCanRenew, no default is applied here, so the result can be null; the same
         * holds for getStatusDetail and getStatusRemark.
         */
        public String getCanRenew() {
            return canRenew;
        }

        public void setCanRenew(String canRenew) {
            this.canRenew = canRenew;
        }

        /**
         * Same lazy, stored empty list as in Res, so callers always get a non-null list they can
         * modify in place.
         */
        public List<RepayPlanListBean> getRepayPlanList() {
            if (repayPlanList == null)
                repayPlanList = new ArrayList<>();
            return repayPlanList;
        }

        public void setRepayPlanList(List<RepayPlanListBean> repayPlanList) {
            this.repayPlanList = repayPlanList;
        }

        public String getStatusDetail() {
            return statusDetail;
        }

        public void setStatusDetail(String statusDetail) {
            this.statusDetail = statusDetail;
        }

        public String getStatusRemark() {
            return statusRemark;
        }

        public void setStatusRemark(String statusRemark) {
            this.statusRemark = statusRemark;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getIsRenewedLoan() {
            return isRenewedLoan == null ? "0" : isRenewedLoan;
        }

        public void setIsRenewedLoan(String isRenewedLoan) {
            this.isRenewedLoan = isRenewedLoan;
        }

        public String getExpectRepayMoney() {
            return expectRepayMoney == null ? "" : expectRepayMoney;
        }

        public void setExpectRepayMoney(String expectRepayMoney) {
            this.expectRepayMoney =expectRepayMoney;
        }

        public String getPlanIds() {
            return planIds == null ? "" : planIds;
        }

        public void setPlanIds(String planIds) {
            this.planIds = planIds;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLoanNo() {
            return loanNo == null ? "" : loanNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        /**
         * A missing date reads as "0" rather than as date text, and an empty string passes
         * through; getLoanTime behaves the same way.
         */
        public String getLoanApplyTime() {
            return loanApplyTime == null ? "0" : loanApplyTime;
        }

        public void setLoanApplyTime(String loanApplyTime) {
            this.loanApplyTime = loanApplyTime;
        }

        public String getLoanTime() {
            return loanTime == null ? "0" : loanTime;
        }

        public void setLoanTime(String loanTime) {
            this.loanTime = loanTime;
        }

        public String getLoanMoney() {
            return loanMoney == null ? "" : loanMoney;
        }

        public void setLoanMoney(String loanMoney) {
            this.loanMoney = loanMoney;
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

        /**
         * Null reads as "0" here but as "0.0" in getRepayMoney, so the two defaults differ as text
         * even though both parse to zero.
         */
        public String getRepayedMoney() {
            return repayedMoney == null ? "0" : repayedMoney;
        }

        public void setRepayedMoney(String repayedMoney) {
            this.repayedMoney = repayedMoney;
        }

        public String getRepayMoney() {
            return repayMoney == null ? "0.0" : repayMoney;
        }

        public void setRepayMoney(String repayMoney) {
            this.repayMoney = repayMoney;
        }

        public String getTermType() {
            return termType == null ? "" : termType;
        }

        public void setTermType(String termType) {
            this.termType = termType;
        }


        /**
         * One installment in the loan detail. Serializable allows Java serialization of all its
         * fields, and Cloneable allows the field-by-field copy made in clone.
         */
        public static class RepayPlanListBean implements Serializable,Cloneable{

            /**
             <item>实际利息：realInterest</item>
             <item>实际运营费：realOperatingMngFee</item>
             <item>运营费：operatingMngFee</item>
             bid                 //投资项目id
             enabled             //是否已经勾选
             capital             //本金
             interestMoney       //利息
             mngMoney            //营服费
             otherMoney          //罚息
             repayDate           //待还日期
             planId             //还款计划id
             termNum             //第几期 下标从1开始
             termTotal           //期数
             repayStatus         //还款状态 0为未还款 1为还款中（即已经部分还款）2为还款完成
             */
            private String planId;
            private String repayMoney;
            /**
             * The selection state of this installment; it defaults to false and is copied
             * independently by clone.
             */
            private boolean enabled;
            private String repayDate;
            private String termNum;
            private String termTotal;

            private String capital;
            private String interestMoney;
            private String penalty;
            private String repayStatus;     //还款状态 0为未还款 1为还款中（即已经部分还款）2为还款完成

            private String emptystring ="";
            private String bid ;
            private String loanNo ;
            private String pid ;
            private String otherMoney ;
            private String mngMoney ;
            private String repayedMoney ;
            private String operatingMngFee;
            private String realInterest;
            private String realOperatingMngFee;

            public String getRealInterest() {
                return realInterest==null?"0":realInterest;
            }

            public void setRealInterest(String realInterest) {
                this.realInterest = realInterest;
            }

            public String getRealOperatingMngFee() {
                return realOperatingMngFee==null?"0":realOperatingMngFee;
            }

            public void setRealOperatingMngFee(String realOperatingMngFee) {
                this.realOperatingMngFee = realOperatingMngFee;
            }

            public String getOperatingMngFee() {
                return operatingMngFee==null?"0":operatingMngFee;
            }

            public void setOperatingMngFee(String operatingMngFee) {
                this.operatingMngFee = operatingMngFee;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            /**
             * Null or empty mngMoney is written back as "0", so that default is also what a later
             * clone or serialization carries.
             */
            public String getMngMoney() {
                if(TextUtils.isEmpty(mngMoney)){
                    mngMoney ="0";
                }
                return mngMoney;
            }

            /**
             * Only null becomes "0" here; an empty string is returned as is, unlike getMngMoney
             * and getOtherMoney, which also replace empty values.
             */
            public String getRepayedMoney() {
                if(repayedMoney == null){
                    repayedMoney = "0";
                }
                return repayedMoney;
            }

            public void setRepayedMoney(String repayedMoney) {
                this.repayedMoney = repayedMoney;
            }

            public void setMngMoney(String mngMoney) {
                this.mngMoney = mngMoney;
            }

            public String getOtherMoney() {
                if(TextUtils.isEmpty(otherMoney)){
                    otherMoney ="0";
                }
                return otherMoney;
            }

            public void setOtherMoney(String otherMoney) {
                this.otherMoney = otherMoney;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getBid() {
                return bid;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            @Override
            public RepayPlanListBean clone() {
                RepayPlanListBean o = null;
                try {
                    o = (RepayPlanListBean)super.clone();
                } catch(CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return o;
            }

            public String getEmptystring() {
                return emptystring;
            }

            public void setEmptystring(String emptystring) {
                this.emptystring = emptystring;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            /**
             * Returns the raw value with no default, so unlike the other money getters in this
             * class it may be null or empty.
             */
            public String getRepayMoney() {
                return repayMoney;
            }

            public void setRepayMoney(String repayMoney) {
                this.repayMoney = repayMoney;
            }

            public String getPlanId() {
                return planId == null ? "" : planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public String getRepayDate() {
                return repayDate == null ? "" : repayDate;
            }

            public void setRepayDate(String repayDate) {
                this.repayDate = repayDate;
            }

            public String getTermNum() {
                return termNum == null ? "" : termNum;
            }

            public void setTermNum(String termNum) {
                this.termNum = termNum;
            }

            public String getTermTotal() {
                return termTotal == null ? "" : termTotal;
            }

            public void setTermTotal(String termTotal) {
                this.termTotal = termTotal;
            }

            /**
             * getCapital, getInterestMoney and getPenalty default null or empty to "0" in the
             * result only, leaving the stored field untouched.
             */
            public String getCapital() {
                return TextUtils.isEmpty(capital)?"0":capital;
            }

            public void setCapital(String capital) {
                this.capital = capital;
            }

            public String getInterestMoney() {
                return TextUtils.isEmpty(interestMoney)?"0":interestMoney;
            }

            public void setInterestMoney(String interestMoney) {
                this.interestMoney = interestMoney;
            }

            public String getPenalty() {
                return TextUtils.isEmpty(penalty)?"0":penalty;
            }

            public void setPenalty(String penalty) {
                this.penalty = penalty;
            }

            /**
             * A missing status reads as "", which is distinct from the 0, 1 and 2 codes listed in
             * the field comment.
             */
            public String getRepayStatus() {
                return repayStatus == null ? "" : repayStatus;
            }

            public void setRepayStatus(String repayStatus) {
                this.repayStatus = repayStatus;
            }
        }
    }
}
