package com.telvovan.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telvovan.base.architecture.base.subscriber.ApiException;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.WDLoginSDK;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.FastIsRegisterBean;
import com.telvovan.login.data.model.FastLoginBean;
import com.telvovan.login.data.model.FastRegisterBean;
import com.telvovan.login.data.subscriber.SubscriberDefalt;
import com.telvovan.ui.dialog.WDToast;

/**
 * Base of the carrier implementations whose own SDK shows the authorisation page: the carrier
 * token it returns is turned into a session with the user centre, registering the number first
 * when it is unknown. Subclasses set operType and appId before calling loginByToken.
 */
public abstract class OneKeyLoginBase implements IOneKeyLogin {

    protected Context context;
    /**
     * Set by the subclass's openAuthPage; null before it.
     */
    protected Activity activity;
    /**
     * operType and appId are copied into all three user-centre requests; subclasses set them
     * before loginByToken.
     */
    protected int operType;
    protected String appId;

    public OneKeyLoginBase(Context context) {
        this.context = context;
    }

    /**
     * A server failure or network error only shows a toast; the host callback is not called.
     */
    protected void loginByToken(String token) {
        FastIsRegisterBean.Req req = new FastIsRegisterBean.Req();
        req.accessToken = token;
        req.operType = operType;
        req.appId = appId;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;
        LoginDataManager.getInstance().fastIsRegister(req)
                .subscribe(new SubscriberDefalt<BaseUCResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseUCResponse<Boolean> resp) {
                        super.onNext(resp);
                        if (!resp.isSuccess()) {
                            WDToast.showToast(context, resp.getMessage());
                        } else if (Boolean.TRUE.equals(resp.getData())) {
                            fastLogin(token);
                        } else {
                            fastRegister(token);
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        WDToast.showToast(context, e.getMessage());
                    }
                });
    }

    /**
     * Sends the same carrier token and fields as the register check, plus the source, invite and
     * auto-register values.
     */
    private void fastLogin(String token) {
        FastLoginBean.Req req = new FastLoginBean.Req();
        req.accessToken = token;
        req.operType = operType;
        req.appId = appId;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;
        req.platformSource = CommonInfo.PLATFORM_SOURCE;
        req.source = CommonInfo.SOURCE;
        req.inviteUid = CommonInfo.INVITE_UID;
        req.autoRegister = CommonInfo.LOGIN_REG;
        LoginDataManager.getInstance().fastLogin(req)
                .subscribe(new SubscriberDefalt<BaseUCResponse<FastLoginBean.Resp>>() {
                    @Override
                    public void onNext(BaseUCResponse<FastLoginBean.Resp> resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            loginSuccess(resp.getData().mobile, resp.getData().token);
                        } else {
                            WDToast.showToast(context, resp.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        WDToast.showToast(context, e.getMessage());
                    }
                });
    }

    /**
     * Reached only when the number is not registered, with the same token.
     */
    private void fastRegister(String token) {
        FastRegisterBean.Req req = new FastRegisterBean.Req();
        req.accessToken = token;
        req.operType = operType;
        req.appId = appId;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;
        req.platformSource = CommonInfo.PLATFORM_SOURCE;
        req.source = CommonInfo.SOURCE;
        req.inviteUid = CommonInfo.INVITE_UID;
        // Registering also asks for a login; contactId and jumpPage go empty.
        req.autoLogin = true;
        req.contactId = "";
        req.jumpPage = "";
        LoginDataManager.getInstance().fastRegister(req)
                .subscribe(new SubscriberDefalt<BaseUCResponse<FastRegisterBean.Resp>>() {
                    @Override
                    public void onNext(BaseUCResponse<FastRegisterBean.Resp> resp) {
                        super.onNext(resp);
                        if (!resp.isSuccess()) {
                            WDToast.showToast(context, resp.getMessage());
                        } else if (!resp.getData().regResult) {
                            WDToast.showToast(context, "注册失败，请重试");
                        } else if (TextUtils.isEmpty(resp.getData().token)) {
                            WDLoginSDK.getLoginCallBackDefault().onRegisterSuccess();
                        } else {
                            loginSuccess(resp.getData().mobile, resp.getData().token);
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        WDToast.showToast(context, e.getMessage());
                    }
                });
    }

    /**
     * The account and token are saved before the callback, so the host sees them from
     * onLoginSuccess, which also closes the SDK pages.
     */
    private void loginSuccess(String mobile, String token) {
        LoginDataManager.getInstance().getSpfHelper().put("key_user_account", mobile);
        LoginDataManager.getInstance().getSpfHelper().put("key_user_token", token);
        WDLoginSDK.getLoginCallBackDefault().onLoginSuccess(token);
    }
}
