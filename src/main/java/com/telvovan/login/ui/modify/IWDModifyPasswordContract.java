package com.telvovan.login.ui.modify;

import com.telvovan.base.architecture.base.WDIBaseView;

/**
 * describe：修改密码
 */
public interface IWDModifyPasswordContract {

    interface WDModifyPasswordView extends WDIBaseView {

        void modifySuccess();
    }

    interface WDModifyPasswordPresenter {

        /**
         * confirmPwd is the repeated newPwd.
         */
        void modifyPassword(String oldPwd, String newPwd, String confirmPwd);
    }
}
