/*
 * Lets ForgetPwdViewModel tell the screen that reset and login both succeeded.
 */
package com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting;

import com.tortevex.corelib.base.IBaseView;

public interface IForgetPwdView extends IBaseView {

    void onResetSuccess();
}
