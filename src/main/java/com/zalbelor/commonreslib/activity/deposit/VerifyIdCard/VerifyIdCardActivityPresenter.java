/*
 * A view model typed to the verify-ID view that attaches the given view in its constructor and
 * adds nothing else.
 */
package com.zalbelor.commonreslib.activity.deposit.VerifyIdCard;

import com.tortevex.corelib.base.BaseViewModel;

public class VerifyIdCardActivityPresenter extends BaseViewModel<VerifyIdCardActivityContract.IVerifyIdCardActivityView> {

    public VerifyIdCardActivityPresenter(VerifyIdCardActivityContract.IVerifyIdCardActivityView view) {
        super();
        attachView(view);
    }
}
