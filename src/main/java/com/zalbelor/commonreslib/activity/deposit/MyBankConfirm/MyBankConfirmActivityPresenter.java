/*
 * Presenter for the confirm screen that attaches the view on construction. It extends
 * BaseViewModel directly, not the contract's presenter.
 */
package com.zalbelor.commonreslib.activity.deposit.MyBankConfirm;

import com.tortevex.corelib.base.BaseViewModel;

public class MyBankConfirmActivityPresenter extends BaseViewModel<MyBankConfirmActivityContract.IMyBankConfirmActivityView> {
    public MyBankConfirmActivityPresenter(MyBankConfirmActivityContract.IMyBankConfirmActivityView view) {
        attachView(view);
    }
}
