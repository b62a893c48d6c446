/*
 * Attaches the given list view at construction and starts an empty record list and a hasMore flag.
 * It declares no request method and extends BaseViewModel directly rather than the contract's
 * abstract presenter.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistory;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;

import java.util.ArrayList;

public class RepaymentHistoryListPresenterImpl extends BaseViewModel<IRepaymentHistoryListContract.IRepaymentHistoryListView>{
    private ArrayList<RepaymentHistoryBean.Response.RepayedListBean> params;
    private boolean hasMore;

    public RepaymentHistoryListPresenterImpl(IRepaymentHistoryListContract.IRepaymentHistoryListView view) {
        attachView(view);
        params=new ArrayList<>();
    }
}
