/*
 * Callbacks through which the repayment view model drives its screen: opening a plan's detail,
 * showing the plan list, the ticked and full totals, the ticked plan keys, and ending a refresh.
 */
package com.zalbelor.intomoney.activity.repaymentStay;

import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.RepaymentBean;

import java.util.ArrayList;

public interface IRepaymentStayView extends IBaseView {
    void gotoDetailView(RepaymentBean.Res.RepayPlanListBean bean);
    void showRepaymentListData(ArrayList<RepaymentBean.Res.RepayPlanListBean> mDatas);
    void showSumAmount(double amount);
    void setAmount(double sum);
    void showBids(ArrayList<RepaymentBean.Res.RepayPlanListBean> mBids);
    void refreshComplete();
}
