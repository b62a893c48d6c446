/*
 * Attaches the given detail view at construction and adds no behaviour of its own.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetail;

import com.tortevex.corelib.base.BaseViewModel;

public class RepaymentHistoryDetailPresenterImpl extends BaseViewModel<IRepaymentHistoryDetailContract.IRepaymentHistoryDetailView> {
    public RepaymentHistoryDetailPresenterImpl(IRepaymentHistoryDetailContract.IRepaymentHistoryDetailView view) {
        attachView(view);
    }
}
