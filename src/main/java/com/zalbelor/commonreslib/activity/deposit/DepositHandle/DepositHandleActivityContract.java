/*
 * Contract for the processing screen: the view handles each status result and can retry, and the
 * presenter declares the status query with its string type argument.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositHandle;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.BankCardBean;

public interface DepositHandleActivityContract {
    interface IDepositHandleActivityView extends IBaseView {
        void handleBankStatus(BankCardBean bankCard);
        void retryQuery();
    }
    abstract class DepositHandleActivityPresenter extends BaseViewModel<IDepositHandleActivityView> {
        public abstract void queryStatus(String temp);
    }
}
