/*
 * Pairs the one-key login screen's callbacks with the presenter actions it triggers: progress
 * display, the registration and privacy prompts, and the token handed back on success.
 */
package com.telvovan.login.ui.onekey;

import com.telvovan.base.architecture.base.WDIBaseView;

/**
 * describe：一键登录认证
 */
public interface IWDOneKeyLoginContract {

    interface WDOneKeyLoginView extends WDIBaseView {

        void showRefreshing();

        void hideRefreshing();

        void showUnRegisterTips();

        void showPrivacyProtocolTips();

        void loginSuccess(String token);

    }

    interface WDOneKeyLoginPresenter {

        void loginByToken();

        void go2OneKeyLogin(String accessCode);

        void registerByToken();
    }
}
