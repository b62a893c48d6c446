/*
 * Pairs an abstract presenter that loads a loan-history page from a request with the view
 * callbacks: receiving a loaded page and restoring the title.
 */
package com.zalbelor.commonreslib.activity.LoanHistory;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.LoanHistoryBean;

public interface LoanHistoryActivityContract {

    abstract class LoanHistoryActivitytPresenter extends BaseViewModel<ILoanHistoryActivitytView> {
        public abstract void loadHistory(LoanHistoryBean.Req req);
    }

    interface ILoanHistoryActivitytView extends IBaseView {
        void onHistoryLoaded(LoanHistoryBean.Res result);

        void restoreTitle();

    }
}
