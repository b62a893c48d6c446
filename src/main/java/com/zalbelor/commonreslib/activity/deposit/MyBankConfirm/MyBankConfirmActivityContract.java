/*
 * Declares the confirm screen's presenter base with an abstract loadBankCard. It also declares the
 * view callbacks that MyBankConfirmActivity implements: showBankCard for a fetched card and
 * showConfirmResult for a confirmation reply.
 */
package com.zalbelor.commonreslib.activity.deposit.MyBankConfirm;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;
import com.tortevex.resourcelib.model.BankCardBean;

public interface MyBankConfirmActivityContract {
    abstract class MyBankConfirmActivityPresenter extends BaseViewModel<IMyBankConfirmActivityView> {
        public abstract void loadBankCard(String type);
    }

    interface IMyBankConfirmActivityView extends IBaseView {
        void showBankCard(BankCardBean bankCard);

        void showConfirmResult(BankCardBean bankCard);
    }
}
