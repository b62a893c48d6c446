package com.tortevex.resourcelib.model;

/**
 * One selected repayment plan item, serialized with Gson into the payItems form field of the
 * repay-money query. Copies the keys of the plan that the server needs to identify it, the same
 * fields RepaymentPlanBean carries.
 */
public class PayItemsBean {
    private String bid;
    private String termNum;
    private String planId;
    private String pid;
    private String loanNo;

    /**
     * Throws NullPointerException on a null bean. Gson leaves out fields that stay null when
     * serializing.
     */
    public PayItemsBean(RepaymentBean.DetailResponse.RepayPlanListBean bean) {
        this.bid = bean.getBid();
        this.termNum = bean.getTermNum();
        this.planId = bean.getPlanId();
        this.pid = bean.getPid();
        this.loanNo = bean.getLoanNo();
    }
}
