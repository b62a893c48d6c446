package com.telvovan.login.ui.login;

import com.telvovan.base.architecture.base.WDIBaseView;
import com.telvovan.login.ui.verify.WDImageCodeVerifyFragment;

/**
 * describe：登录
 */
public interface IWDLoginContract {

    interface WDLoginView extends WDIBaseView {

        void showImageCodeDialog(String uuid, WDImageCodeVerifyFragment.ImageCodeListener listener);

        void startTimeCountdown();

        void loginSuccess(String token);
    }

    interface WDLoginPresenter {

        /**
         * Sending an SMS code may first need an image captcha, shown with showImageCodeDialog.
         */
        void getSmsCode(String account);

        void go2LoginBySmsCode(String account, String smsCode);

        void go2LoginByPassword(String account, String password);
    }
}
