/*
 * Bundles a borrow amount, kept as a String rather than a number, with a ContractSignedBean, both
 * set together by the constructor. Either can be replaced later through its setter, and neither is
 * validated or checked for null.
 */
package com.tortevex.resourcelib.model.event;

import com.tortevex.resourcelib.model.ContractSignedBean;

public class ContractSignEvent {
    private String borrowAmount;
    private ContractSignedBean contractSignedBean;

    public ContractSignEvent(String borrowAmount, ContractSignedBean contractSignedBean) {
        this.borrowAmount = borrowAmount;
        this.contractSignedBean = contractSignedBean;
    }

    public String getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(String borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public ContractSignedBean getContractSignedBean() {
        return contractSignedBean;
    }

    public void setContractSignedBean(ContractSignedBean contractSignedBean) {
        this.contractSignedBean = contractSignedBean;
    }
}
