/*
 * Checks an ID card number for the password-recovery screen. It first validates the input locally,
 * then asks the server whether the number matches the phone account. A confirmed match calls the
 * view's checkSuccess; every other outcome becomes a toast. attachView and detachView carry
 * lifecycle annotations for CREATE and DESTROY.
 */
package com.telvovan.login.ui.forget.check;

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
import com.telvovan.login.data.model.CheckIdCardBean;
import com.telvovan.login.utils.LUtils;

public class WDForgetCheckIDCardPresenter extends WDBasePresenter<IWDForgetCheckIDCardContract.WDForgetCheckIDCardView>
        implements IWDForgetCheckIDCardContract.WDForgetCheckIDCardPresenter {

    public WDForgetCheckIDCardPresenter(IWDForgetCheckIDCardContract.WDForgetCheckIDCardView view) {
        super(view);
    }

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
    public void checkIDCardNumber(String mobilePhoneNumber, String idCardNumber) {
        // The emptiness check runs before the format check. Each failing check shows its own toast
        // and returns before any request is built.
        if (TextUtils.isEmpty(idCardNumber)) {
            getView().get().showToast("请输入身份证号");
            return;
        }

        if (!LUtils.isIDCard(idCardNumber)) {
            getView().get().showToast("身份证号格式不正确");
            return;
        }

        CheckIdCardBean.Req req = new CheckIdCardBean.Req();
        req.mobile = mobilePhoneNumber;
        //需要验证的身份证号码
        req.certNo = idCardNumber;
        //设备号
        req.mobileToken = LUtils.getDeviceId();
        //产品码
        req.productCode = CommonInfo.PRODUCT_CODE;

        // The request is bound to the view's lifecycle through bindDefault. The subscriber shows
        // the configured loading dialog while it runs.
        LoginDataManager.getInstance().checkIdCard(req)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<Boolean>>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<Boolean> response) {
                        // The base ProgressSubscriber handling runs before the response is
                        // examined.
                        super.onNext(response);
                        // There are two levels: isSuccess is the call status, and getData is the
                        // match result. For example, success with data false shows the retry
                        // toast, while a failed call shows the server's message.
                        if (response.isSuccess()) {
                            if (response.getData()) {
                                getView().get().checkSuccess();
                            } else {
                                getView().get().showToast("身份验证未通过，请重试");
                            }
                        } else {
                            getView().get().showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        // Errors reported as ApiException are shown to the user with their message
                        // text.
                        getView().get().showToast(e.getMessage());
                    }
                });
    }

}
