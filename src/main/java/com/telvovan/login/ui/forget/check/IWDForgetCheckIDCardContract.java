package com.telvovan.login.ui.forget.check;

import com.telvovan.base.architecture.base.WDIBaseView;

/**
 * describe：找回密码，验证身份证号
 */
public interface IWDForgetCheckIDCardContract {

    interface WDForgetCheckIDCardView extends WDIBaseView {

        void checkSuccess();
    }

    interface WDForgetCheckIDCardPresenter {

        /**
         * Both values come from the caller; the view hears checkSuccess when the check passes.
         */
        void checkIDCardNumber(String mobile, String idCard);
    }
}
