/*
 * Declares the repayment list screen's contract. The abstract presenter is bound to the list view
 * and must request one page of repaid records by status and page number. The view receives the
 * records with empty and more-pages flags.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistory;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;

import java.util.ArrayList;

public interface IRepaymentHistoryListContract {
    public abstract class RepaymentHistoryListPresenter extends BaseViewModel<IRepaymentHistoryListView> {
        public abstract void requestRepayedList(String status, int pageIndex);
    }
    interface IRepaymentHistoryListView extends IBaseView {
        void responseRepayedList(ArrayList<RepaymentHistoryBean.Response.RepayedListBean> jsonString, boolean hasEmpty, boolean hasMore);
    }
}
