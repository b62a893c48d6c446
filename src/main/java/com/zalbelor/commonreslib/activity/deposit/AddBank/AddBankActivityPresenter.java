/*
 * Presenter for the add-bank screen; its constructor only attaches the given view, and it extends
 * BaseViewModel directly.
 */
package com.zalbelor.commonreslib.activity.deposit.AddBank;

import com.tortevex.corelib.base.BaseViewModel;

public class AddBankActivityPresenter extends BaseViewModel<AddBankActivityContract.IAddBankActivityView> {

    public AddBankActivityPresenter(AddBankActivityContract.IAddBankActivityView iAddBankActivityView) {
        attachView(iAddBankActivityView);
    }
}
