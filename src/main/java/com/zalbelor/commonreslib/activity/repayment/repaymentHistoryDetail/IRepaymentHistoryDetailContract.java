/*
 * Declares the repayment detail contract. The view receives one detail response, and the abstract
 * presenter is bound to that view and must request the detail for a record id.
 */
package com.zalbelor.commonreslib.activity.repayment.repaymentHistoryDetail;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;

public interface IRepaymentHistoryDetailContract {
    interface IRepaymentHistoryDetailView extends IBaseView{
        void responseRepayedDetail(RepaymentHistoryBean.ResponseDetail jsonString);
    }
    public abstract class RepaymentHistoryDetailPresenter extends BaseViewModel<IRepaymentHistoryDetailView> {
        public abstract void requestRepayedDetail(String bid);
    }
}
