/*
 * Pairs a repayment plan entry with a String operation type; both come from the constructor and
 * both have setters, so either may be replaced after creation. The type is free text, not checked
 * against any fixed set.
 */
package com.tortevex.resourcelib.model.event;

import com.tortevex.resourcelib.model.RepaymentBean;

/**
 * 立即还款、取消还款时调用
 * 参数[RepaymentBean.Res.RepayPlanListBean bean]：要还款的还款计划
 * 参数String type：还款操作类型
 */
public class RepaymentBeanEvent {

    private RepaymentBean.Res.RepayPlanListBean bean;
    private String type;

    public RepaymentBeanEvent(RepaymentBean.Res.RepayPlanListBean bean, String type) {
        this.bean = bean;
        this.type = type;
    }

    public RepaymentBean.Res.RepayPlanListBean getBean() {
        return bean;
    }

    public void setBean(RepaymentBean.Res.RepayPlanListBean bean) {
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
