/*
 * Attaches the given loan-history view to this view model at construction and adds no loading
 * logic of its own.
 */
package com.zalbelor.commonreslib.activity.LoanHistory;

import com.tortevex.corelib.base.BaseViewModel;

public class LoanHistoryActivityPresenter extends BaseViewModel<LoanHistoryActivityContract.ILoanHistoryActivitytView> {

    public LoanHistoryActivityPresenter(LoanHistoryActivityContract.ILoanHistoryActivitytView iLoanHistoryActivitytView) {
        attachView(iLoanHistoryActivitytView);
    }

}
