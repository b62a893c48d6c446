package com.tortevex.resourcelib.model;

/**
 * Header of the repayment list: the repaying bank card and the total due of the month.
 */
public class RepaymentHeadBean {
    /**
     * Setters let the header be assembled from other data. All fields stay null until they are
     * set.
     */
    private String bankCard;
    private String bankName;
    private String totalAccount;
    private String month;

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTotalAccount() {
        return totalAccount;
    }

    public void setTotalAccount(String totalAccount) {
        this.totalAccount = totalAccount;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
