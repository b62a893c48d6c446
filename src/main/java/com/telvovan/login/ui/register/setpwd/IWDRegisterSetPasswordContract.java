package com.telvovan.login.ui.register.setpwd;

import com.telvovan.base.architecture.base.WDIBaseView;

/**
 * describe：注册设置密码
 */
public interface IWDRegisterSetPasswordContract {

    interface WDRegisterSetPasswordView extends WDIBaseView {

        void setPasswordSuccess();

        /**
         * Used instead of setPasswordSuccess when registering also logged the user in.
         */
        void autoLoginSuccess(String token);
    }

    interface WDRegisterSetPasswordPresenter {

        void register(String phone, String password);
    }
}
