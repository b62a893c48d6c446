/*
 * Presenter for the processing screen; its constructor only attaches the given view, and it
 * extends BaseViewModel directly.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositHandle;

import com.tortevex.corelib.base.BaseViewModel;

public class DepositHandleActivityPresenter extends BaseViewModel<DepositHandleActivityContract.IDepositHandleActivityView> {
    public DepositHandleActivityPresenter(DepositHandleActivityContract.IDepositHandleActivityView iDepositHandleActivityView) {
        attachView(iDepositHandleActivityView);
    }
}
