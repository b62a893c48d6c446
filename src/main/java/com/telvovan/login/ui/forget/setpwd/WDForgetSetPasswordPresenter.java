/*
 * Resets the password in two server calls: it checks the password locally, fetches a temporary
 * public key for the account, encrypts the password with that key, and then submits the encrypted
 * password with the device id. Both calls are composed with the view's bindDefault transformer and
 * use ProgressSubscriber with the configured loading dialog. A rejected response, an empty
 * encryption result or an ApiException each ends as a toast on the view. Only a successful
 * response whose data is true reaches setPasswordSuccess.
 */
package com.telvovan.login.ui.forget.setpwd;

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
import com.telvovan.login.data.model.ResetPwdBean;
import com.telvovan.login.utils.LUtils;

public class WDForgetSetPasswordPresenter extends WDBasePresenter<IWDForgetSetPasswordContract.WDForgetSetPasswordView>
        implements IWDForgetSetPasswordContract.WDForgetSetPasswordPresenter{

    public WDForgetSetPasswordPresenter(IWDForgetSetPasswordContract.WDForgetSetPasswordView view) {
        super(view);
    }

    /**
     * Annotated to run on the CREATE lifecycle event; detachView below is annotated for DESTROY.
     */
    @AutoLifecycleEvent(event = CommonLifecycle.CREATE)
    @Override
    public void attachView() {
        super.attachView();
    }

    @AutoLifecycleEvent(event = CommonLifecycle.DESTROY)
    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void setPassword(String account, String password) {
        // An empty password is rejected first. The length bounds are inclusive: 5 characters is
        // rejected, 6 and 20 are accepted, and 21 is rejected. No request is made in any rejected
        // case.
        if (TextUtils.isEmpty(password)) {
            getView().get().showToast("请输入密码");
        } else if (password.length() < 6 || password.length() > 20) {
            getView().get().showToast("密码为6-20位字符");
        } else {
            //获取公钥
            PublicKeyBean.Req req = new PublicKeyBean.Req();
            // Asks for a temporary key tied to this account and product code.
            req.isTemp  = true;
            req.account = account;
            req.productCode = CommonInfo.PRODUCT_CODE;
            LoginDataManager.getInstance().getPublicKey(req).compose(getView().get().bindDefault())
                    .subscribe(new ProgressSubscriber<BaseUCResponse<String>>(
                            getView().get().getContext(),
                            CommonInfo.UICONFIG.getLoadingDialog()) {
                        @Override
                        public void onNext(@NonNull BaseUCResponse<String> response) {
                            super.onNext(response);
                            if (response.isSuccess()) {
                                //加密
                                String pwd = LUtils.getEncryptPassword(response.getData(), password);
                                if (!TextUtils.isEmpty(pwd)) {
                                    go2ResetPwdReal(account,pwd);
                                } else {
                                    getView().get().showToast("加密异常，请重试");
                                }
                            } else {
                                // The server rejected the key request, so its own message is shown
                                // instead of a fixed text.
                                getView().get().showToast(response.getMessage());
                            }
                        }

                        @Override
                        public void onWrong(ApiException e) {
                            // On an ApiException from the key request, the exception message is
                            // shown and the reset call is never made.
                            getView().get().showToast(e.getMessage());
                        }
                    });
        }
    }

    /**
     * 请求重置密码
     */
    private void go2ResetPwdReal(String mobile,String password) {
        // The account from the first step is sent as mobile, and the password argument is already
        // the encrypted value, not the raw input.
        ResetPwdBean.Req req = new ResetPwdBean.Req();
        req.mobile = mobile;
        req.password = password;
        // The device id travels with the reset request as mobileToken.
        req.mobileToken = LUtils.getDeviceId();
        req.productCode = CommonInfo.PRODUCT_CODE;
        LoginDataManager.getInstance().resetPwd(req).compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<Boolean>>(
                        getView().get().getContext(),
                        CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<Boolean> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // A successful response is not enough on its own: the data flag must
                            // also be true, otherwise a retry prompt is shown.
                            if (response.getData()) {
                                getView().get().setPasswordSuccess();
                            } else {
                                getView().get().showToast("密码重置失败，请重试");
                            }
                        } else {
                            getView().get().showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        // On an ApiException from the reset request, the exception message is
                        // shown and the view stays open for another attempt.
                        getView().get().showToast(e.getMessage());
                    }
                });
    }
}
