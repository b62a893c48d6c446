/*
 * Drives the login screen's SMS-code and password logins, checking input and then chaining network
 * calls through LoginDataManager whose results come back to the view as toasts, dialogs, a
 * countdown or a token. Sending an SMS may first ask the backend whether the account passes its
 * check, then picks a send route by FLAG_LOGIN_VERIFY. SMS login verifies the code and then
 * requests a token, while password login fetches a public key, encrypts the password and then logs
 * in. The uuid, imageCode and jiyanToken fields carry captcha state from a challenge into the
 * retried request, and are cleared after each response. The view must be attached first, because
 * jyVerify is created there and the network callbacks use it.
 */
package com.telvovan.login.ui.login;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvovan.base.architecture.base.WDBasePresenter;
import com.telvovan.base.architecture.base.subscriber.ApiException;
import com.telvovan.base.architecture.base.subscriber.ProgressSubscriber;
import com.telvovan.base.architecture.framework.AutoLifecycleEvent;
import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseMWResponse;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.IsRegisterBean;
import com.telvovan.login.data.model.MsgLoginBean;
import com.telvovan.login.data.model.PublicKeyBean;
import com.telvovan.login.data.model.PwdLoginBean;
import com.telvovan.login.data.subscriber.SubscriberDefalt;
import com.telvovan.login.utils.JYVerify;
import com.telvovan.login.utils.LUtils;

import java.util.Map;

import static com.telvovan.login.CommonInfo.CHANNEL_CODE;
import static com.telvovan.login.CommonInfo.FLAG_LOGIN_VERIFY;
import static com.telvovan.login.CommonInfo.INVITE_UID;
import static com.telvovan.login.CommonInfo.LOGIN_REG;
import static com.telvovan.login.CommonInfo.MOULDE_CODE_LOGIN;
import static com.telvovan.login.CommonInfo.PLATFORM_SOURCE;
import static com.telvovan.login.CommonInfo.PRODUCT_CODE;
import static com.telvovan.login.CommonInfo.SOURCE;
import static com.telvovan.login.CommonInfo.UICONFIG;

/**
 * Presenter bound to a WDLoginView; each public method starts a request chain whose subscribers
 * call back into the view.
 */
public class WDLoginPresenter extends WDBasePresenter<IWDLoginContract.WDLoginView> implements IWDLoginContract.WDLoginPresenter {
    /**
     * Captcha state shared by the SMS and password flows: uuid and imageCode come from the image
     * dialog and jiyanToken from the JYVerify challenge. They start as null, so the first request
     * sends null for all three until resetVerifyParams sets them to empty strings.
     */
    private String uuid, imageCode, jiyanToken;
    /**
     * Created in attachView and released in detachView, so it is only usable between the CREATE
     * and DESTROY lifecycle events.
     */
    private JYVerify jyVerify;

    public WDLoginPresenter(IWDLoginContract.WDLoginView view) {
        super(view);
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.CREATE)
    public void attachView() {
        super.attachView();
        // Built from the view's context; every startVerify call in the callbacks depends on this
        // having run.
        jyVerify = new JYVerify(getView().get().getContext());
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.DESTROY)
    public void detachView() {
        super.detachView();
        // Runs after super.detachView; any later callback that reaches jyVerify would use a
        // destroyed verifier.
        jyVerify.destroy();
    }

    @Override
    public void getSmsCode(String account) {
        // Checks run in order: empty account first, then mobile format, and each failure stops
        // with a toast and no request.
        if (TextUtils.isEmpty(account)) {
            getView().get().showToast("请输入手机号");
            return;
        } else if (!LUtils.isMobile(account)) {
            getView().get().showToast("手机号格式不正确");
            return;
        }
        // When LOGIN_REG is true the registration check is skipped and the code is sent directly.
        if (LOGIN_REG) {
            getSmsCodeReal(account);
            return;
        }
        // The check request carries whatever captcha state is currently held, so a retry after a
        // challenge sends the newly filled uuid/imageCode or jiyanToken.
        IsRegisterBean.Req params = new IsRegisterBean.Req();
        params.account = account;
        params.productCode = PRODUCT_CODE;
        params.channelCode = CHANNEL_CODE;
        params.imageUUID = uuid;
        params.imageCode = imageCode;
        params.jiYanToken = jiyanToken;
        params.event = "LOGIN";
        LoginDataManager.getInstance().isRegister(params)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<IsRegisterBean.Resp>>(getView().get().getContext(), UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<IsRegisterBean.Resp> resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            // hitResult true lets the send go ahead; false ends the flow with the
                            // server message and clears the captcha state.
                            if (resp.getData().hitResult) {
                                getSmsCodeReal(account);
                            } else {
                                resetVerifyParams();
                                getView().get().showToast(resp.getMessage());
                            }
                        } else {
                            // State is cleared before any challenge starts, so the retry carries
                            // only the value obtained from that challenge.
                            resetVerifyParams();
                            if (resp.getCode() == 90007) {//刷新验证码
                                // Flag "1" runs the JYVerify challenge and flag "2" shows the
                                // image-code dialog; any other flag does nothing more.
                                if ("1".equals(resp.getData().flag)) {
                                    jyVerify.startVerify(new JYVerify.IJYListener() {
                                        @Override
                                        public void getChallenge(String challenge) {
                                            // Stored before verifySuccess fires, so the recursive
                                            // getSmsCode sends this challenge in jiYanToken.
                                            jiyanToken = challenge;
                                        }

                                        @Override
                                        public void verifySuccess() {
                                            // Re-enters the public method, so the input checks and
                                            // the registration check run again with the new token.
                                            getSmsCode(account);
                                        }
                                    });
                                } else if ("2".equals(resp.getData().flag)) {
                                    // The device id becomes the image UUID, and the dialog shows
                                    // the image for it; the entered code is kept so the retried
                                    // check sends both.
                                    uuid = LUtils.getDeviceId();
                                    getView().get().showImageCodeDialog(uuid, code -> {
                                        imageCode = code;
                                        getSmsCode(account);
                                    });
                                }
                            } else if (resp.getCode() == 90010) {
                                // The 90010 branch and the default branch both show the server
                                // message.
                                getView().get().showToast(resp.getMessage());
                            } else {
                                getView().get().showToast(resp.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onWrong(ApiException ex) {
                        // Transport or parse failures also clear captcha state, so the next
                        // attempt starts without a challenge.
                        resetVerifyParams();
                        getView().get().showToast(ex.getMessage());
                    }
                });
    }

    /**
     * Empty strings, not null, are used after the first response, so later requests always send
     * the fields.
     */
    private void resetVerifyParams() {
        uuid = "";
        imageCode = "";
        jiyanToken = "";
    }

    /**
     * Sends the code by one of two routes chosen by FLAG_LOGIN_VERIFY ("1" JYVerify, "2" image
     * code); if the flag is neither, nothing is sent and no message is shown. MOULDE_CODE_LOGIN
     * must be non-empty before either route.
     */
    private void getSmsCodeReal(String account) {
        if (TextUtils.isEmpty(MOULDE_CODE_LOGIN)) {
            // This config request is subscribed without the view's bindDefault and without a
            // progress dialog.
            LoginDataManager.getInstance().queryConfigByCodes().subscribe(
                    new SubscriberDefalt<BaseUCResponse<Map<String, String>>>() {
                        @Override
                        public void onNext(@NonNull BaseUCResponse<Map<String, String>> baseUCResponse) {
                            super.onNext(baseUCResponse);
                            // Retries only when the value is non-empty after the config response,
                            // so an empty value ends in a toast instead of looping.
                            if (!TextUtils.isEmpty(MOULDE_CODE_LOGIN)) {
                                getSmsCodeReal(account);
                            } else {
                                getView().get().showToast("获取验证码失败，请稍后再试");
                            }
                        }

                        @Override
                        public void onWrong(ApiException ex) {
                            getView().get().showToast(ex.getMessage());
                        }
                    });
        } else if ("1".equals(FLAG_LOGIN_VERIFY)) {
            // Uses the jiyanToken currently held; after a 40001 retry it is the challenge value
            // set in getChallenge.
            LoginDataManager.getInstance().sendMsgByJiYanVerify(account, MOULDE_CODE_LOGIN, jiyanToken, PRODUCT_CODE)
                    .compose(getView().get().bindDefault())
                    .subscribe(new ProgressSubscriber<BaseMWResponse>(getView().get().getContext(), UICONFIG.getLoadingDialog()) {
                        @Override
                        public void onNext(@NonNull BaseMWResponse resp) {
                            super.onNext(resp);
                            // Cleared for every response, including the 40001 case, before the new
                            // challenge fills jiyanToken again.
                            resetVerifyParams();
                            if (resp.isSuccess()) {
                                getView().get().showToast("短信已发送，请稍等");
                                // Only a successful send starts the view's resend countdown.
                                getView().get().startTimeCountdown();
                            } else if (resp.getCode() == 40001) {
                                // Code 40001 starts a JYVerify challenge whose success retries
                                // this method directly, skipping the input and registration
                                // checks.
                                jyVerify.startVerify(new JYVerify.IJYListener() {
                                    @Override
                                    public void getChallenge(String challenge) {
                                        jiyanToken = challenge;
                                    }

                                    @Override
                                    public void verifySuccess() {
                                        getSmsCodeReal(account);
                                    }
                                });
                            } else {
                                getView().get().showToast(resp.getErrorMsg());
                            }
                        }

                        @Override
                        public void onWrong(ApiException ex) {
                            resetVerifyParams();
                            getView().get().showToast(ex.getMessage());
                        }
                    });
        } else if ("2".equals(FLAG_LOGIN_VERIFY)) {
            // The image UUID here is always the current device id rather than the uuid field, and
            // imageCode is the field as last set.
            LoginDataManager.getInstance().sendMsgByImageVerify(account, MOULDE_CODE_LOGIN, LUtils.getDeviceId(), imageCode, PRODUCT_CODE)
                    .compose(getView().get().bindDefault())
                    .subscribe(new ProgressSubscriber<BaseMWResponse>(getView().get().getContext(), UICONFIG.getLoadingDialog()) {
                        @Override
                        public void onNext(@NonNull BaseMWResponse resp) {
                            super.onNext(resp);
                            resetVerifyParams();
                            if (resp.isSuccess()) {
                                getView().get().showToast("短信已发送，请稍等");
                                getView().get().startTimeCountdown();
                            } else if (resp.getCode() == 30000) {
                                getView().get().showImageCodeDialog(LUtils.getDeviceId(), code -> {
                                    imageCode = code;
                                    getSmsCodeReal(account);
                                });
                            } else {
                                getView().get().showToast(resp.getErrorMsg());
                            }
                        }

                        @Override
                        public void onWrong(ApiException ex) {
                            resetVerifyParams();
                            getView().get().showToast(ex.getMessage());
                        }
                    });
        }
    }

    @Override
    public void go2LoginBySmsCode(String account, String smsCode) {
        // Same checks as getSmsCode plus an empty SMS code check, which comes before the format
        // check.
        if (TextUtils.isEmpty(account)) {
            getView().get().showToast("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(smsCode)) {
            getView().get().showToast("请输入短信验证码");
            return;
        } else if (!LUtils.isMobile(account)) {
            getView().get().showToast("手机号格式不正确");
            return;
        }
        // The SMS code is checked first with verifyMsg, and only a success leads on to the token
        // request in go2LoginBySmsCodeReal.
        LoginDataManager.getInstance()
                .verifyMsg(account, LUtils.getDeviceId(), smsCode, PRODUCT_CODE)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseMWResponse>(getView().get().getContext(), UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseMWResponse resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            go2LoginBySmsCodeReal(account);
                        } else {
                            getView().get().showToast(resp.getErrorMsg());
                        }
                    }

                    @Override
                    public void onWrong(ApiException ex) {
                        getView().get().showToast(ex.getMessage());
                    }
                });
    }

    /**
     * Asks for a token using the device id as mobileToken; the SMS code is not sent again, since
     * verifyMsg has already checked it.
     */
    private void go2LoginBySmsCodeReal(String account) {
        MsgLoginBean.Req params = new MsgLoginBean.Req();
        params.account = account;
        params.mobileToken = LUtils.getDeviceId();
        params.productCode = PRODUCT_CODE;
        params.channelCode = CHANNEL_CODE;
        params.platformSource = PLATFORM_SOURCE;
        params.source = SOURCE;
        params.inviteUid = INVITE_UID;
        // Passes LOGIN_REG, the same flag that made getSmsCode skip the registration check.
        params.loginReg = LOGIN_REG;
        LoginDataManager.getInstance().msgLogin(params)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<MsgLoginBean.Resp>>(getView().get().getContext(), UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<MsgLoginBean.Resp> resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            String token = resp.getData().token;
                            // Account and token are saved before loginSuccess is called, so the
                            // stored values are there when the view acts on the login.
                            LoginDataManager.getInstance().getSpfHelper().put("key_user_account", account);
                            LoginDataManager.getInstance().getSpfHelper().put("key_user_token", token);
                            getView().get().loginSuccess(token);
                        } else {
                            getView().get().showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException ex) {
                        getView().get().showToast(ex.getMessage());
                    }
                });
    }

    @Override
    public void go2LoginByPassword(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            getView().get().showToast("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(password)) {
            getView().get().showToast("请输入密码");
            return;
        } else if (!LUtils.isMobile(account)) {
            getView().get().showToast("手机号格式不正确");
            return;
        }
        // Length must be 6 to 20 inclusive: a 5-character password is rejected, while 6 and 20
        // pass.
        if (!(password.length() >= 6 && password.length() <= 20)) {
            getView().get().showToast("密码为6-20位字符");
            return;
        }
        PublicKeyBean.Req params = new PublicKeyBean.Req();
        // isTemp is false for this key request; the key comes back as the response data string.
        params.isTemp = false;
        params.account = account;
        params.productCode = PRODUCT_CODE;
        LoginDataManager.getInstance().getPublicKey(params)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<String>>(getView().get().getContext(), UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<String> resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            String key = resp.getData();
                            // Encryption happens on the client with the fetched key, and an empty
                            // result is treated as a failure, showing a toast with no login
                            // attempt.
                            String encryptPassword = LUtils.getEncryptPassword(key, password);
                            if (!TextUtils.isEmpty(encryptPassword)) {
                                go2LoginByPasswordReal(account, encryptPassword);
                            } else {
                                getView().get().showToast("加密异常，请重试");
                            }
                        } else {
                            getView().get().showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException ex) {
                        getView().get().showToast(ex.getMessage());
                    }
                });
    }

    /**
     * Takes the already encrypted password so captcha retries reuse it without fetching a new key;
     * the captcha fields currently held go along with it.
     */
    private void go2LoginByPasswordReal(String account, String encryptPassword) {
        PwdLoginBean.Req params = new PwdLoginBean.Req();
        params.account = account;
        params.password = encryptPassword;
        params.productCode = PRODUCT_CODE;
        params.channelCode = CHANNEL_CODE;
        params.platformSource = PLATFORM_SOURCE;
        params.imageUUID = uuid;
        params.imageCode = imageCode;
        params.jiYanToken = jiyanToken;
        LoginDataManager.getInstance().pwdLogin(params)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<PwdLoginBean.Resp>>(getView().get().getContext(), UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<PwdLoginBean.Resp> resp) {
                        super.onNext(resp);
                        // Cleared before branching so that whatever a 90007 challenge sets is the
                        // only captcha state sent on the retry.
                        resetVerifyParams();
                        if (resp.isSuccess()) {
                            String token = resp.getData().token;
                            LoginDataManager.getInstance().getSpfHelper().put("key_user_account", account);
                            LoginDataManager.getInstance().getSpfHelper().put("key_user_token", token);
                            getView().get().loginSuccess(token);
                        } else if (resp.getCode() == 90007) {//刷新验证码
                            if ("1".equals(resp.getData().flag)) {
                                jyVerify.startVerify(new JYVerify.IJYListener() {
                                    @Override
                                    public void getChallenge(String challenge) {
                                        jiyanToken = challenge;
                                    }

                                    @Override
                                    public void verifySuccess() {
                                        // The retry sends the jiyanToken that getChallenge stored,
                                        // and the same encrypted password again.
                                        go2LoginByPasswordReal(account, encryptPassword);
                                    }
                                });
                            } else if ("2".equals(resp.getData().flag)) {
                                // Each image challenge reissues the device id as uuid, since the
                                // reset above cleared the field.
                                uuid = LUtils.getDeviceId();
                                getView().get().showImageCodeDialog(uuid, code -> {
                                    imageCode = code;
                                    go2LoginByPasswordReal(account, encryptPassword);
                                });
                            }
                        } else if (resp.getCode() == 90010) {
                            getView().get().showToast(resp.getMessage());
                        } else {
                            getView().get().showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException ex) {
                        // Failures also clear captcha state, so a later manual retry starts
                        // without a challenge.
                        resetVerifyParams();
                        getView().get().showToast(ex.getMessage());
                    }
                });
    }
}
