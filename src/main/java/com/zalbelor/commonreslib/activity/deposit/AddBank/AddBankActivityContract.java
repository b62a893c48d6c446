/*
 * Declares the contract for adding a bank card: the view receives a card status and a deposit
 * form, and the presenter declares the two queries that produce them.
 */
package com.zalbelor.commonreslib.activity.deposit.AddBank;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.model.DepositBean;

public interface AddBankActivityContract {
    interface IAddBankActivityView extends IBaseView {
        void handleBankCard(BankCardBean bankCard);
        void openDepositWeb(DepositBean bean);
    }
    abstract class AddBankActivityPresenter extends BaseViewModel<IAddBankActivityView> {
        public abstract void queryBankCard(String type);
        public abstract void queryDeposit();
    }
}
