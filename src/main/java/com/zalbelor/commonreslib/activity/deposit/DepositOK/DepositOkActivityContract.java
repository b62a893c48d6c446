/*
 * Pairs an empty presenter base with an empty view interface for the deposit-success screen.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositOK;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;

public interface DepositOkActivityContract {
    abstract class DepositOkActivityPresenter extends BaseViewModel<IDepositOkActivityView> {

    }

    interface IDepositOkActivityView extends IBaseView {

    }
}
