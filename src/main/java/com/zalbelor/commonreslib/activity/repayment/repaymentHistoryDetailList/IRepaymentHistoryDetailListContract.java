/*
 * Declares the repayment history detail list contract: a view that receives a loaded
 * RepayPlanList, and an abstract view model that loads it from a repayment record id.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetailList;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.RepayPlanList;

public interface IRepaymentHistoryDetailListContract {

    interface IRepaymentHistoryDetailListView extends IBaseView {

        void responseRepayplanList(RepayPlanList result);

    }

    abstract class RepaymentHistoryDetailListPresenter extends BaseViewModel<IRepaymentHistoryDetailListView> {
        public abstract void loadRepayPlanList(String repayRecordId);
    }

}
