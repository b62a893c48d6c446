/*
 * Presenter for the deposit-success screen that only attaches the given view when it is
 * constructed.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositOK;

public class DepositOkActivityPresenter extends DepositOkActivityContract.DepositOkActivityPresenter {
    public DepositOkActivityPresenter(DepositOkActivityContract.IDepositOkActivityView view) {
        attachView(view);
    }
}
