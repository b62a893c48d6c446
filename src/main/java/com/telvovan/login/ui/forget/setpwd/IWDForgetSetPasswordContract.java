package com.telvovan.login.ui.forget.setpwd;

import com.telvovan.base.architecture.base.WDIBaseView;

/**
 * describe：找回密码，设置新密码
 */
public interface IWDForgetSetPasswordContract {

    interface WDForgetSetPasswordView extends WDIBaseView {

        void setPasswordSuccess();
    }

    interface WDForgetSetPasswordPresenter {

        /**
         * password is the new password for account.
         */
        void setPassword(String account, String password);
    }
}
