package com.telvovan.login.ui.register.verify;

import com.telvovan.base.architecture.base.WDIBaseView;
import com.telvovan.login.ui.verify.WDImageCodeVerifyFragment;

/**
 * describe：注册验证
 */
public interface IWDRegisterContract {

    interface WDRegisterView extends WDIBaseView {

        void showImageCodeDialog(String uuid, WDImageCodeVerifyFragment.ImageCodeListener listener);

        /**
         * Starts the resend wait once an SMS code has been sent.
         */
        void startTimeCountdown();

        void verifySmsCodeSuccess();
    }

    interface WDRegisterPresenter {

        void getSmsCode(String phone);

        void go2Register(String phone, String smsCode);
    }
}
