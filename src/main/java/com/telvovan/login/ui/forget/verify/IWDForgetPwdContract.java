package com.telvovan.login.ui.forget.verify;

import com.telvovan.base.architecture.base.WDIBaseView;
import com.telvovan.login.ui.verify.WDImageCodeVerifyFragment;

/**
 * describe：找回密码，验证手机号
 */
public interface IWDForgetPwdContract {

    interface WDForgetPwdView extends WDIBaseView {

        /**
         * uuid names the image captcha to show; listener receives what the user enters.
         */
        void showImageCodeDialog(String uuid, WDImageCodeVerifyFragment.ImageCodeListener listener);

        void startTimeCountdown();

        void needCheckIDCard();

        void verifySmsCodeSuccess();
    }

    interface WDForgetPwdPresenter {

        void getSmsCode(String account);

        void go2ResetPwd(String account, String smsCode);
    }
}
