package com.tortevex.resourcelib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Repayment plan key passed between screens as a Parcelable.
 */
public class RepaymentPlanBean implements Parcelable {
    /*
    * 债务名称
    * */
    private String bid;
    /*
     *周期数(1/2/3)
     * */
    private String termNum;
    /*
     * 标识id
     * */
    private String planId;
    /*
     * 授信标题
     * */
    private String pid;
    /*
     * 贷款编号
     * */
    private String loanNo;
    /**
     * The plain fields loanNo and isSettle are written in writeToParcel after termNum, so a copy
     * rebuilt from a Parcel keeps them.
     */
    private String isSettle;

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getIsSettle() {
        return isSettle;
    }

    public void setIsSettle(String isSettle) {
        this.isSettle = isSettle;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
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

    public String getTermNum() {
        return termNum;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: planId, pid, bid,
        // termNum, loanNo, isSettle. Reordering either side swaps the values silently.
        dest.writeString(this.planId);
        dest.writeString(this.pid);
        dest.writeString(this.bid);
        dest.writeString(this.termNum);
        dest.writeString(this.loanNo);
        dest.writeString(this.isSettle);
    }

    public RepaymentPlanBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected RepaymentPlanBean(Parcel in) {
        this.planId = in.readString();
        this.pid = in.readString();
        this.bid = in.readString();
        this.termNum = in.readString();
        this.loanNo = in.readString();
        this.isSettle = in.readString();
    }

    /**
     * Required by Parcelable; the platform looks up this static field by name.
     */
    public static final Parcelable.Creator<RepaymentPlanBean> CREATOR = new Parcelable.Creator<RepaymentPlanBean>() {
        @Override
        public RepaymentPlanBean createFromParcel(Parcel source) {
            return new RepaymentPlanBean(source);
        }

        @Override
        public RepaymentPlanBean[] newArray(int size) {
            return new RepaymentPlanBean[size];
        }
    };
}
