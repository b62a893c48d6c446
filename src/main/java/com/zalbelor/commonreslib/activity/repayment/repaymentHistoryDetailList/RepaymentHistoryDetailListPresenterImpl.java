/*
 * Minimal view model for the repayment history detail list that attaches the given view as soon as
 * it is constructed.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetailList;

import com.tortevex.corelib.base.BaseViewModel;

public class RepaymentHistoryDetailListPresenterImpl extends BaseViewModel<IRepaymentHistoryDetailListContract.IRepaymentHistoryDetailListView> {

    public RepaymentHistoryDetailListPresenterImpl(IRepaymentHistoryDetailListContract.IRepaymentHistoryDetailListView view) {
        attachView(view);
    }

}
