/*
 * Pairs an empty view interface with an empty abstract presenter for the failure screen, which
 * declares no callbacks or queries.
 */
package com.zalbelor.commonreslib.activity.deposit.DepositFailed;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;

public interface DepositFailedActivityContract {
    interface IDepositFailedActivityView extends IBaseView {}
    abstract class DepositFailedActivityPresenter extends BaseViewModel<IDepositFailedActivityView> {}
}
