/*
 * Runs a phone-number verification flow in steps: a registration check, an SMS send protected by a
 * slide or image-code check, verification of the typed SMS code, and a query on whether ID-card
 * checking is still needed. getSmsCode validates the number and asks the server whether it is
 * registered; on a rule hit, getSmsCodeReal sends the SMS using the verify mode held in
 * CommonInfo. When the server demands a human check, the answer (slide token or image code) is
 * stored in a field and the same method is called again, so the retry carries it. The fields uuid,
 * imageCode and jiyanToken are shared by these calls and cleared by resetVerifyParams once a
 * response settles them. go2ResetPwd then verifies the SMS code and hands off to checkAuthStatus,
 * whose result is reported through view callbacks.
 */
package com.telvovan.login.ui.forget.verify;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvovan.base.architecture.base.WDBasePresenter;
import com.telvovan.base.architecture.base.subscriber.ApiException;
import com.telvovan.base.architecture.base.subscriber.ProgressSubscriber;
import com.telvovan.base.architecture.framework.AutoLifecycleEvent;
import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseMWResponse;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.CheckAuthBean;
import com.telvovan.login.data.model.IsRegisterBean;
import com.telvovan.login.data.subscriber.SubscriberDefalt;
import com.telvovan.login.utils.JYVerify;
import com.telvovan.login.utils.LUtils;

import java.util.Map;

public class WDForgetPwdPresenter
        extends WDBasePresenter<IWDForgetPwdContract.WDForgetPwdView>
        implements IWDForgetPwdContract.WDForgetPwdPresenter {

    /**
     * Created in attachView and destroyed in detachView, so a slide check can only be started
     * while the view is attached.
     */
    private JYVerify jyVerify;
    /**
     * Verification answers kept between a server challenge and the retried request; null until
     * first set, empty strings after resetVerifyParams.
     */
    private String uuid;
    private String imageCode;
    private String jiyanToken;

    public WDForgetPwdPresenter(IWDForgetPwdContract.WDForgetPwdView view) {
        super(view);
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.CREATE)
    public void attachView() {
        super.attachView();
        jyVerify = new JYVerify(getView().get().getContext());
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.DESTROY)
    public void detachView() {
        super.detachView();
        jyVerify.destroy();
    }

    @Override
    public void getSmsCode(final String account) {
        // The empty check runs first, so the format message is shown only for a non-empty number;
        // nothing reaches the server until both checks pass.
        if (TextUtils.isEmpty(account)) {
            getView().get().showToast("请输入手机号");
            return;
        } else if (!LUtils.isMobile(account)) {
            getView().get().showToast("手机号格式不正确");
            return;
        }
        // The request carries whatever verification answers are currently stored: nothing on a
        // first call, and the token or image UUID and code once a challenge has been answered.
        IsRegisterBean.Req req = new IsRegisterBean.Req();
        req.account = account;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;
        req.imageUUID = uuid;
        req.imageCode = imageCode;
        req.jiYanToken = jiyanToken;
        req.event = "LOGIN";
        LoginDataManager.getInstance().isRegister(req)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<IsRegisterBean.Resp>>(
                        getView().get().getContext(),
                        CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<IsRegisterBean.Resp> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // On a rule hit the fields are not reset first, so a slide token or
                            // image code gathered for this check is still present when
                            // getSmsCodeReal sends the SMS.
                            if (response.getData().hitResult) {
                                //命中规则,已注册，获取验证码
                                getSmsCodeReal(account);
                            } else {
                                //未命中规则，未注册
                                resetVerifyParams();
                                getView().get().showToast(response.getMessage());
                            }
                        } else {//是否注册 接口请求失败
                            // Cleared before looking at the error code so an old answer is never
                            // resent; a new challenge below collects fresh values.
                            resetVerifyParams();
                            // Code 90007 asks for a human check; flag "1" starts the slide check
                            // and "2" the image-code dialog, while any other flag ends here with
                            // no message.
                            if (response.getCode() == 90007) {//调用人机校验
                                if ("1".equals(response.getData().flag)) {
                                    //极验
                                    jyVerify.startVerify(new JYVerify.IJYListener() {
                                        @Override
                                        public void getChallenge(String token) {//极验滑动成功后的token
                                            // The retry in verifySuccess reads jiyanToken, so it
                                            // carries whichever token this callback last stored.
                                            jiyanToken = token;
                                        }

                                        @Override
                                        public void verifySuccess() {
                                            //极验验证成功,再次请求验证码
                                            getSmsCode(account);
                                        }
                                    });
                                } else if ("2".equals(response.getData().flag)) {
                                    //图片校验码
                                    uuid = LUtils.getDeviceId();
                                    // The device id is both shown with the dialog and sent back as
                                    // imageUUID, so the server can pair it with the code typed in;
                                    // confirming re-runs the whole registration check.
                                    getView().get().showImageCodeDialog(uuid,
                                            imgCode -> {//图片验证码输入确认后的回调
                                                imageCode = imgCode;
                                                //图片校验码验证成功,再次请求验证码
                                                getSmsCode(account);
                                            });
                                }
                            } else if (response.getCode() == 90010) {
                                //90010时直接弹toast
                                getView().get().showToast(response.getMessage());
                            } else {
                                getView().get().showToast(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        // A transport or parse failure also clears the answers, so the next
                        // attempt starts without stale values.
                        resetVerifyParams();
                        getView().get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Sets empty strings rather than null, so later requests send blank values instead of leaving
     * the fields out.
     */
    private void resetVerifyParams() {
        uuid = "";
        imageCode = "";
        jiyanToken = "";
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCodeReal(final String phone) {
        //如果模板code为空，去获取一遍配置信息
        if (TextUtils.isEmpty(CommonInfo.MOULDE_CODE_FORGET_PWD)) {
            // Three-way dispatch: with no template code the config is fetched first, then flag "1"
            // sends through the slide token and "2" through the image code; any other flag sends
            // nothing and shows nothing.
            LoginDataManager.getInstance().queryConfigByCodes()
                    .subscribe(new SubscriberDefalt<BaseUCResponse<Map<String, String>>>() {
                        @Override
                        public void onNext(@NonNull BaseUCResponse<Map<String, String>> response) {
                            super.onNext(response);
                            //配置数据获取成功
                            if (!TextUtils.isEmpty(CommonInfo.MOULDE_CODE_FORGET_PWD)) {
                                // The template code is read again after the config response; if it
                                // is now set this recurses once into a send branch, otherwise the
                                // toast below ends the attempt, so there is no loop.
                                getSmsCodeReal(phone);
                            } else {
                                //配置数据错误
                                getView().get().showToast("获取验证码失败，请稍后再试");
                            }
                        }

                        @Override
                        public void onWrong(ApiException e) {
                            //配置数据错误
                            getView().get().showToast(e.getMessage());
                        }
                    });
        } else if ("1".equals(CommonInfo.FLAG_FORGET_PWD_VERIFY)) {
            //极验
            LoginDataManager.getInstance()
                    .sendMsgByJiYanVerify(phone,
                            CommonInfo.MOULDE_CODE_FORGET_PWD, jiyanToken,
                            CommonInfo.PRODUCT_CODE)
                    .compose(getView().get().bindDefault())
                    .subscribe(new ProgressSubscriber<BaseMWResponse>(
                            getView().get().getContext(),
                            CommonInfo.UICONFIG.getLoadingDialog()) {
                        @Override
                        public void onNext(@NonNull BaseMWResponse response) {
                            super.onNext(response);
                            // Reset runs before the result is checked, so a 40001 retry must
                            // obtain a new token from the slide check rather than reuse the
                            // rejected one.
                            resetVerifyParams();
                            if (response.isSuccess()) {
                                getView().get().showToast("短信已发送，请稍等");
                                // The resend countdown starts only after a confirmed send, not on
                                // failure.
                                getView().get().startTimeCountdown();
                            } else {
                                // Code 40001 means the slide result was rejected; the retry calls
                                // getSmsCodeReal directly, skipping the registration check that
                                // already passed.
                                if (response.getCode() == 40001) {//极验验证失败需要重新验证
                                    //极验
                                    jyVerify.startVerify(new JYVerify.IJYListener() {
                                        @Override
                                        public void getChallenge(String token) {
                                            jiyanToken = token;
                                        }

                                        @Override
                                        public void verifySuccess() {
                                            //极验验证成功,再次请求验证码
                                            getSmsCodeReal(phone);
                                        }
                                    });
                                } else {
                                    getView().get().showToast(response.getErrorMsg());
                                }
                            }
                        }

                        @Override
                        public void onWrong(ApiException e) {
                            resetVerifyParams();
                            getView().get().showToast(e.getMessage());
                        }
                    });
        } else if ("2".equals(CommonInfo.FLAG_FORGET_PWD_VERIFY)) {
            //图片校验码
            LoginDataManager.getInstance()
                    .sendMsgByImageVerify(phone,
                            CommonInfo.MOULDE_CODE_FORGET_PWD,
                            LUtils.getDeviceId(), imageCode,
                            CommonInfo.PRODUCT_CODE)
                    .compose(getView().get().bindDefault())
                    .subscribe(new ProgressSubscriber<BaseMWResponse>(
                            getView().get().getContext(),
                            CommonInfo.UICONFIG.getLoadingDialog()) {
                        // Sends the device id straight from LUtils instead of the uuid field; in
                        // getSmsCode uuid is set from that same call.
                        @Override
                        public void onNext(@NonNull BaseMWResponse response) {
                            super.onNext(response);
                            resetVerifyParams();
                            if (response.isSuccess()) {
                                getView().get().showToast("短信已发送，请稍等");
                                getView().get().startTimeCountdown();
                            } else {
                                // Code 30000 reopens the image-code dialog; the entered code is
                                // stored and the send retried, again without repeating the
                                // registration check.
                                if (response.getCode() == 30000) {
                                    getView().get().showImageCodeDialog(
                                            LUtils.getDeviceId(), imgCode -> {
                                                imageCode = imgCode;
                                                getSmsCodeReal(phone);
                                            });
                                } else {
                                    getView().get().showToast(response.getErrorMsg());
                                }
                            }
                        }

                        @Override
                        public void onWrong(ApiException e) {
                            resetVerifyParams();
                            getView().get().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void go2ResetPwd(final String account, String smsCode) {
        // The checks run in a fixed order (empty number, empty code, then format), which decides
        // which single message the user sees when several fields are wrong.
        if (TextUtils.isEmpty(account)) {
            getView().get().showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            getView().get().showToast("请输入短信验证码");
            return;
        }
        if (!LUtils.isMobile(account)) {
            getView().get().showToast("手机号格式不正确");
            return;
        }
        // The SMS code is checked against the number and device id; only when it passes does the
        // flow go on to the ID-check query.
        LoginDataManager.getInstance()
                .verifyMsg(account,
                        LUtils.getDeviceId(),
                        smsCode,
                        CommonInfo.PRODUCT_CODE)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseMWResponse>(
                        getView().get().getContext(),
                        CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseMWResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The number is passed on unchanged, so the authentication check uses
                            // the same number as the code that was just verified.
                            checkAuthStatus(account);
                        } else {
                            getView().get().showToast(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        getView().get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 检测认证状态
     */
    private void checkAuthStatus(String mobile) {
        CheckAuthBean.Req req = new CheckAuthBean.Req();
        req.mobile = mobile;
        // The device id is sent as mobileToken, matching the id used when the code was sent and
        // verified.
        req.mobileToken = LUtils.getDeviceId();
        req.productCode = CommonInfo.PRODUCT_CODE;
        LoginDataManager.getInstance().checkAuth(req)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<Boolean>>(
                        getView().get().getContext(),
                        CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<Boolean> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // A successful response carries a Boolean: true routes the view to
                            // ID-card checking, false reports that the SMS step is complete.
                            if (response.getData()) {//需要认证
                                getView().get().needCheckIDCard();
                            } else {//无需认证
                                getView().get().verifySmsCodeSuccess();
                            }
                        } else {
                            // A response that arrives but is not successful is only shown as a
                            // toast, leaving the view on the current step for the user to retry.
                            getView().get().showToast(response.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        getView().get().showToast(e.getMessage());
                    }
                });
    }
}
