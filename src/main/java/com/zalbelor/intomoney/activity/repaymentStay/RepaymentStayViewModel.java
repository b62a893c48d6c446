/*
 * Loads the remaining repayment plans, keeps the ticked state in step and pushes it to the view.
 * Each successful load ticks every plan, sets sumAmount to the total of all plans and sets amount,
 * the ticked total, to the same value, then rebuilds bids, the key copies of the ticked plans.
 * Tick events and select-all then adjust amount and bids from that point, so a load must succeed
 * before they run. Results reach the screen only through the IRepaymentStayView callbacks.
 */
package com.zalbelor.intomoney.activity.repaymentStay;

import com.zalbelor.commonreslib.net.IServerApi;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.model.event.RepaymentBeanEvent;
import com.tortevex.resourcelib.utils.StaticParams;

import java.util.ArrayList;
import java.util.Iterator;

public class RepaymentStayViewModel extends BaseViewModel<IRepaymentStayView> {

    private double amount;
    private double sumAmount;
    /**
     * Changed in place and never replaced, so the activity, which holds this same list after
     * showBids, always sees the current selection.
     */
    private ArrayList<RepaymentBean.Res.RepayPlanListBean> bids = new ArrayList<>();

    public void requestRemainList(String type, String repayTime) {
        ClientManager.getClient().create(IServerApi.class)
                .getRemainRepayList(StaticParams.tempString, type, repayTime)
                .compose(getView().bindToLifecycle())
                .compose(RxUtils.rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber<RepaymentBean.Res>() {
                    // Code "-999" marks no network and shows the no-network page; any other
                    // failure only shows a toast. Either way a pull-to-refresh ends.
                    @Override
                    public void onFail(String code, String msg) {
                        getView().refreshComplete();
                        //无网络时显示无网络页面，否则提示错误信息
                        if ("-999".equals(code))
                            getView().showNoNetView();
                        else
                            getView().showToast(msg);
                    }

                    @Override
                    public void onSuccess(RepaymentBean.Res res) {
                        // Reset first because createData adds onto sumAmount; without it a
                        // pull-to-refresh would add the new total to the old one.
                        sumAmount = 0;
                        createData(res);
                        getView().showContentView();
                    }
                });
    }

    /**
     * 构造选中list
     */
    private void createData(RepaymentBean.Res res) {
        bids.clear();
        for (RepaymentBean.Res.RepayPlanListBean bean : res.getRepayPlanList()) {
            bean.setChecked(true);
            // Amounts arrive as strings; for plans of "100.50" and "200" the sum is 300.5. A value
            // that is not a number makes parseDouble throw.
            sumAmount = sumAmount + Double.parseDouble(bean.getRepayMoney());
            bids.add(bidOf(bean));
        }
        amount = sumAmount;
        //控制全选按钮选中状态
        getView().setAmount(sumAmount);
        // The list passed on is the response's own list, whose rows were just ticked, so the
        // adapter draws them ticked.
        getView().showRepaymentListData(res.getRepayPlanList());
        getView().showBids(bids);
    }

    /**
     * The keys of a plan that the pay request sends: plan id, term, pid, bid and loan number.
     */
    private static RepaymentBean.Res.RepayPlanListBean bidOf(RepaymentBean.Res.RepayPlanListBean plan) {
        // Fields other than these five are left at the bean's defaults.
        RepaymentBean.Res.RepayPlanListBean bidBean = new RepaymentBean.Res.RepayPlanListBean();
        bidBean.setPlanId(plan.getPlanId());
        bidBean.setTermNum(plan.getTermNum());
        bidBean.setPid(plan.getPid());
        bidBean.setBid(plan.getBid());
        bidBean.setLoanNo(plan.getLoanNo());
        return bidBean;
    }

    /**
     * 创建底部view
     */
    public void createBottomViewLayout(RepaymentBeanEvent repaymentBeanEvent) {
        if (repaymentBeanEvent.getType().equals("repayment_checked")) {//当前被单个勾选状态已改变
            if (repaymentBeanEvent.getBean().isChecked()) {
                // Ticking adds the plan's money to the ticked total and a key copy to bids.
                amount = amount + Double.parseDouble(repaymentBeanEvent.getBean().getRepayMoney());
                bids.add(bidOf(repaymentBeanEvent.getBean()));
                getView().showBids(bids);
            } else {
                amount = amount - Double.parseDouble(repaymentBeanEvent.getBean().getRepayMoney());
                // Unticking removes every bids entry with the same plan id, not just the first.
                Iterator<RepaymentBean.Res.RepayPlanListBean> iterator = bids.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getPlanId().equals(repaymentBeanEvent.getBean().getPlanId()))
                        iterator.remove();
                }
                getView().showBids(bids);
            }
            // Example: with amount 300 and a 100 plan unticked, 200 is shown and the select-all
            // box clears.
            getView().showSumAmount(amount);
        } else if (repaymentBeanEvent.getType().equals("repayment_detail")) {
            getView().gotoDetailView(repaymentBeanEvent.getBean());
        }
    }

    /**
     * 改变全选
     */
    public void createListChecked(boolean isChecked, ArrayList<RepaymentBean.Res.RepayPlanListBean> datas, double sumAmount) {
        // Select-all rebuilds bids from datas instead of adding to it, so plans that were already
        // ticked are not listed twice.
        if (isChecked) {
            bids.clear();
            for (RepaymentBean.Res.RepayPlanListBean data : datas) {
                data.setChecked(true);
                bids.add(bidOf(data));
            }
            getView().showBids(bids);
            // Restores the ticked total to the full total the activity passed in.
            this.amount = sumAmount;
            getView().showSumAmount(this.sumAmount);
        } else {
            for (RepaymentBean.Res.RepayPlanListBean data : datas) {
                data.setChecked(false);
            }
            // Deselecting all zeroes the amount and empties bids; the pay button still
            // blocks, since the amount shows as "0".
            bids.clear();
            getView().showBids(bids);
            this.amount = 0;
            getView().showSumAmount(0);
        }
    }
}
