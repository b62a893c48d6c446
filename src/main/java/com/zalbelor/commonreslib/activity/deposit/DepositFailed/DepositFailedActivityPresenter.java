/*
 * Concrete presenter for the failure screen; its constructor only attaches the given view.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositFailed;

public class DepositFailedActivityPresenter extends DepositFailedActivityContract.DepositFailedActivityPresenter {

    public DepositFailedActivityPresenter(DepositFailedActivityContract.IDepositFailedActivityView iDepositFailedActivityView) {
        attachView(iDepositFailedActivityView);
    }
}
