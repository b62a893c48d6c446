/*
 * Validates a change-password request and submits it in two network steps. modifyPassword checks
 * the three inputs, then fetches a key for the stored account; on success it encrypts the old and
 * new passwords with that key and passes them to modifyPasswordReal, which sends them with the
 * stored token. Every outcome is reported through the view's showToast, except a confirmed change,
 * which calls modifySuccess. Both requests use the view's bindDefault transformer and a
 * ProgressSubscriber showing the configured loading dialog.
 */
package com.telvovan.login.ui.modify;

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
import com.telvovan.login.data.model.ModifyPwdBean;
import com.telvovan.login.data.model.PublicKeyBean;
import com.telvovan.login.utils.LUtils;

public class WDModifyPasswordPresenter extends WDBasePresenter<IWDModifyPasswordContract.WDModifyPasswordView>
        implements IWDModifyPasswordContract.WDModifyPasswordPresenter {

    public WDModifyPasswordPresenter(IWDModifyPasswordContract.WDModifyPasswordView view) {
        super(view);
    }

    /**
     * Annotated to run on the CREATE lifecycle event; the detach counterpart below is tied to
     * DESTROY.
     */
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
    public void modifyPassword(String oldPwd, String newPwd, String confirmPwd) {
        // Checks run in this order, and the first one that fails shows its toast and returns.
        // Example: old "abc123", new "abc12", confirm "abc12" passes the emptiness checks but
        // stops at the length check, since 5 is below 6.
        if (TextUtils.isEmpty(oldPwd)) {
            getView().get().showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
            getView().get().showToast("请输入新密码");
            return;
        }
        // Only the new password's length is checked, inclusive 6 to 20; the confirmation need only
        // equal it, which the last check enforces.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            getView().get().showToast("密码为6-20位字符");
            return;
        }
        // Reusing the old password is rejected before the confirmation mismatch is checked, so a
        // new password equal to the old one gets this toast even when the confirmation differs.
        if (newPwd.equals(oldPwd)) {
            getView().get().showToast("新密码与原密码一致");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            getView().get().showToast("两次输入的密码不一致");
            return;
        }

        PublicKeyBean.Req request = new PublicKeyBean.Req();
        request.isTemp = false;
        // The account is read from stored preferences, with an empty default if none was saved.
        request.account = LoginDataManager.getInstance().getSpfHelper().getString("key_user_account", "");
        request.productCode = CommonInfo.PRODUCT_CODE;
        LoginDataManager.getInstance().getPublicKey(request)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<String>>(getView().get().getContext(),
                        CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<String> t) {
                        super.onNext(t);
                        // The key step can fail three ways: a transport error reaching onWrong, an
                        // unsuccessful response whose message is shown, or a key that yields an
                        // empty encrypted string for either password.
                        if (t.isSuccess()) {
                            String oldPwdEncrypt = LUtils.getEncryptPassword(t.getData(), oldPwd);
                            String newPwdEncrypt = LUtils.getEncryptPassword(t.getData(), newPwd);
                            if (TextUtils.isEmpty(oldPwdEncrypt) || TextUtils.isEmpty(newPwdEncrypt)) {
                                WDModifyPasswordPresenter.this.getView().get().showToast("加密异常，请重试");
                            } else {
                                modifyPasswordReal(oldPwdEncrypt, newPwdEncrypt);
                            }
                        } else {
                            WDModifyPasswordPresenter.this.getView().get().showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        WDModifyPasswordPresenter.this.getView().get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 修改密码实际接口
     */
    private void modifyPasswordReal(String oldPassword, String newPassword) {
        ModifyPwdBean.Req request = new ModifyPwdBean.Req();
        // The session token comes from the same preferences store and is empty if absent.
        request.token = LoginDataManager.getInstance().getSpfHelper().getString("key_user_token", "");
        request.oldPassword = oldPassword;
        request.newPassword = newPassword;

        LoginDataManager.getInstance().modifyPwd(request)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<Boolean>>(getView().get().getContext(),
                        CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<Boolean> t) {
                        super.onNext(t);
                        if (t.isSuccess()) {
                            // A successful response still needs its data to be true; true ends in
                            // modifySuccess, and false shows a retry toast.
                            if (t.getData()) {
                                WDModifyPasswordPresenter.this.getView().get().modifySuccess();
                            } else {
                                WDModifyPasswordPresenter.this.getView().get().showToast("密码修改失败，请重试");
                            }
                        } else {
                            WDModifyPasswordPresenter.this.getView().get().showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        WDModifyPasswordPresenter.this.getView().get().showToast(e.getMessage());
                    }
                });
    }
}
