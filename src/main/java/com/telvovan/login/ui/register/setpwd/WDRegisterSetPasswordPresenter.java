/*
 * Registers an account with a password in two requests. register checks the password length,
 * fetches a public key for the account and encrypts the password with it. go2RegisterReal then
 * sends the encrypted password along with device and channel data. A reply carrying a session
 * token saves account and token to preferences and reports auto-login to the view; a reply without
 * one reports plain registration; failures end as toasts. Both requests are composed with the
 * view's bindDefault and show the configured loading dialog.
 */
package com.telvovan.login.ui.register.setpwd;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvovan.base.architecture.base.WDBasePresenter;
import com.telvovan.base.architecture.base.subscriber.ApiException;
import com.telvovan.base.architecture.base.subscriber.ProgressSubscriber;
import com.telvovan.base.architecture.framework.AutoLifecycleEvent;
import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.PublicKeyBean;
import com.telvovan.login.data.model.RegisterBean;
import com.telvovan.login.utils.LUtils;

public class WDRegisterSetPasswordPresenter
        extends WDBasePresenter<IWDRegisterSetPasswordContract.WDRegisterSetPasswordView>
        implements IWDRegisterSetPasswordContract.WDRegisterSetPasswordPresenter {


    public WDRegisterSetPasswordPresenter(IWDRegisterSetPasswordContract.WDRegisterSetPasswordView baseView) {
        super(baseView);
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.CREATE)
    public void attachView() {
        super.attachView();
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.DESTROY)
    public void detachView() {
        super.detachView();
    }

    @Override
    public void register(String phone, String password) {
        // The checks run in order and stop at the first failure: an empty or null password first,
        // then the length.
        if (TextUtils.isEmpty(password)) {
            getView().get().showToast("请输入密码");
            return;
        }
        // Length counts chars and is inclusive at both ends: 5 characters is rejected, 6 and 20
        // pass, and 21 is rejected.
        if (password.length() < 6 || password.length() > 20) {
            getView().get().showToast("密码为6-20位字符");
            return;
        }

        PublicKeyBean.Req req = new PublicKeyBean.Req();
        // A successful reply's data is the key text passed with the password to
        // LUtils.getEncryptPassword.
        req.isTemp = true;
        req.account = phone;
        req.productCode = CommonInfo.PRODUCT_CODE;

        LoginDataManager.getInstance().getPublicKey(req)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<String>>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<String> stringBaseUCResponse) {
                        super.onNext(stringBaseUCResponse);
                        if (stringBaseUCResponse.isSuccess()) {
                            String result = stringBaseUCResponse.getData();
                            // An empty result from getEncryptPassword counts as an encryption
                            // failure and stops the flow before any register request is sent.
                            String encryptPassword = LUtils.getEncryptPassword(result, password);
                            if (!TextUtils.isEmpty(encryptPassword)) {
                                go2RegisterReal(phone, encryptPassword);
                            } else {
                                getView().get().showToast("加密异常，请重试");
                            }
                        } else {
                            getView().get().showToast(stringBaseUCResponse.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException ex) {
                        getView().get().showToast(ex.getMessage());
                    }
                });
    }

    private void go2RegisterReal(final String phone, String encryptPassword) {
        // The device id from LUtils is sent as mobileToken with each registration.
        String mobileToken = LUtils.getDeviceId();

        RegisterBean.Req req = new RegisterBean.Req();
        req.account = phone;
        req.password = encryptPassword;
        req.mobileToken = mobileToken;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;
        req.platformSource = CommonInfo.PLATFORM_SOURCE;
        req.needLogin = CommonInfo.NEED_LOGIN;
        req.source = CommonInfo.SOURCE;
        req.inviteUid = CommonInfo.INVITE_UID;
        req.contactId = "";
        // contactId and jumpPage are sent as empty strings, the same as in the one-key
        // registration.
        req.jumpPage = "";

        LoginDataManager.getInstance().register(req)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<RegisterBean.Resp>>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<RegisterBean.Resp> respBaseUCResponse) {
                        super.onNext(respBaseUCResponse);
                        if (respBaseUCResponse.isSuccess()) {
                            boolean regResult = respBaseUCResponse.getData().regResult;
                            // regResult false shows a retry toast even though the response itself
                            // reported success.
                            if (regResult) {
                                String token = respBaseUCResponse.getData().token;
                                if (!TextUtils.isEmpty(token)) {
                                    // The account stored is the phone number the user registered
                                    // with, not a value from the reply.
                                    LoginDataManager.getInstance().getSpfHelper().put("key_user_account", phone);
                                    LoginDataManager.getInstance().getSpfHelper().put("key_user_token", token);
                                    getView().get().autoLoginSuccess(token);
                                } else {
                                    // No token means no auto-login. The view reports the
                                    // registration and opens the login screen.
                                    getView().get().setPasswordSuccess();
                                }
                            } else {
                                getView().get().showToast("注册失败，请重试");
                            }
                        } else {
                            getView().get().showToast(respBaseUCResponse.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException ex) {
                        getView().get().showToast(ex.getMessage());
                    }
                });
    }
}
