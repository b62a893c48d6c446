/*
 * Pairs the verify-ID view, which can open bank confirmation, with an abstract presenter that
 * exposes verifyIdCard(username, idCard).
 */
package com.zalbelor.commonreslib.activity.deposit.VerifyIdCard;

import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.base.IBaseView;

public interface VerifyIdCardActivityContract {
   interface IVerifyIdCardActivityView extends IBaseView{

        void openBankConfirm();

    }

    abstract class VerifyIdCardActivityPresenter extends BaseViewModel<IVerifyIdCardActivityView>{
          public abstract void verifyIdCard(String username, String idCard);
    }
}
