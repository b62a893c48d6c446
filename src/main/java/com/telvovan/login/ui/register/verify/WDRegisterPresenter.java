/*
 * Checks the phone number and drives the SMS-code flow for registration: getSmsCode first asks the
 * server whether the account is already registered, and only for a new account does getSmsCodeReal
 * send the SMS. Either step can ask for a human check, answered through JYVerify or an image code;
 * the token or code is kept in fields and the same step is re-run with it.
 * CommonInfo.FLAG_REG_VERIFY chooses the send request, and an empty CommonInfo.MOULDE_CODE_REG
 * triggers a config query first. go2Register then checks the entered code with the server and
 * tells the view to move on.
 */
package com.telvovan.login.ui.register.verify;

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
import com.telvovan.login.data.model.IsRegisterBean;
import com.telvovan.login.data.subscriber.SubscriberDefalt;
import com.telvovan.login.utils.JYVerify;
import com.telvovan.login.utils.LUtils;

import java.util.Map;

public class WDRegisterPresenter extends WDBasePresenter<IWDRegisterContract.WDRegisterView> implements IWDRegisterContract.WDRegisterPresenter {

    /**
     * Created in attachView with the view's context and released in detachView; serves the checks
     * in both getSmsCode and getSmsCodeReal.
     */
    private JYVerify 		jyVerify;
    /**
     * Set by a JYVerify getChallenge callback; null before the first check and "" after
     * resetVerifyParams.
     */
    private String 			jiyanToken;//极验后台返回的二次验证参数
    /**
     * Set to the device id when the account check asks for an image code.
     */
    private String			uuid;//图形码的id
    /**
     * Filled by the image-code dialog callback and sent on the retry.
     */
    private String			imageCode;//图形码的值

    public WDRegisterPresenter(IWDRegisterContract.WDRegisterView wdRegisterView) {
        super(wdRegisterView);
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.CREATE)
    public void attachView() {
        super.attachView();
        // Needs the view's context, so it can only be built once the view is attached.
        jyVerify=new JYVerify(getView().get().getContext());
    }

    @Override
    @AutoLifecycleEvent(event = CommonLifecycle.DESTROY)
    public void detachView() {
        super.detachView();
        jyVerify.destroy();
    }

    @Override
    public void getSmsCode(String phone) {
        // Empty is checked before format; either failure shows a toast and sends nothing.
        if (TextUtils.isEmpty(phone)) {
            getView().get().showToast("请输入手机号");
            return;
        }
        if (!LUtils.isMobile(phone)) {
            getView().get().showToast("手机号格式不正确");
            return;
        }

        //先检查一下账户是否存在
        IsRegisterBean.Req         request             = new IsRegisterBean.Req();
        request.account     = phone;
        request.productCode = CommonInfo.PRODUCT_CODE;
        request.channelCode = CommonInfo.CHANNEL_CODE;
        request.imageUUID   = uuid;
        request.imageCode   = imageCode;
        request.jiYanToken  = jiyanToken;
        request.event       = "REG";
        // The ProgressSubscriber gets the view's context and the loading dialog from the UI
        // config.
        LoginDataManager.getInstance().isRegister(request).compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseUCResponse<IsRegisterBean.Resp>>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<IsRegisterBean.Resp> respBaseUCResponse) {
                        super.onNext(respBaseUCResponse);

                        if( respBaseUCResponse.isSuccess()){
                            // An existing account gets the server's message and no SMS.
                            if( respBaseUCResponse.getData().hitResult ){//账号已存在
                                resetVerifyParams();//重置
                                getView().get().showToast(respBaseUCResponse.getMessage());
                            }else {
                                // The verification fields are not cleared on this path, so a token
                                // or image code just obtained is still there for getSmsCodeReal to
                                // send.
                                getSmsCodeReal(phone);
                            }
                        }else{
                            // Cleared before any new check, so a retry carries only the value that
                            // check produces.
                            resetVerifyParams();//重置

                            // For this code the data's flag picks the check: "1" starts JYVerify,
                            // "2" shows the image-code dialog, and any other flag does nothing.
                            if( respBaseUCResponse.getCode() == 90007 ){//需要进行人机校验
                                if("1".equals(respBaseUCResponse.getData().flag) ) {
                                    // getChallenge stores the token and verifySuccess re-runs
                                    // getSmsCode with the same phone, so the account check is
                                    // repeated with jiYanToken set.
                                    jyVerify.startVerify(new JYVerify.IJYListener() {
                                        @Override
                                        public void getChallenge(String challenge) {
                                            jiyanToken = challenge;
                                        }

                                        @Override
                                        public void verifySuccess() {
                                            getSmsCode(phone);
                                        }
                                    });
                                }else if("2".equals(respBaseUCResponse.getData().flag) ) {
                                    // The device id becomes the image id, shown in the dialog and
                                    // sent as imageUUID on the retry.
                                    uuid = LUtils.getDeviceId();
                                    getView().get().showImageCodeDialog(uuid, code -> {
                                        imageCode = code;
                                        getSmsCode(phone);
                                    });
                                }
                            }else if( respBaseUCResponse.getCode() == 90010){
                                // 90010 and every other failure code just show the server's
                                // message.
                                getView().get().showToast(respBaseUCResponse.getMessage());
                            }else{
                                getView().get().showToast(respBaseUCResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        // A failed request also clears the fields and shows the error text.
                        resetVerifyParams();//重置
                        getView().get().showToast(e.getMessage());
                    }
                });
    }

    private void resetVerifyParams(){
        // Resets to empty strings, not null.
        uuid = "";
        imageCode = "";
        jiyanToken = "";
    }

    private void getSmsCodeReal(String phone){
        // If the template code is empty, the config is queried once and this method retries only
        // if MOULDE_CODE_REG is now set; the retry then takes one of the send branches, so at most
        // one config query runs per call. A FLAG_REG_VERIFY other than "1" or "2" sends nothing
        // and shows nothing.
        if( TextUtils.isEmpty(CommonInfo.MOULDE_CODE_REG)){//尝试通过配置接口获得模板code
            LoginDataManager.getInstance().queryConfigByCodes().subscribe(new SubscriberDefalt<BaseUCResponse<Map<String, String>>>(){
                @Override
                public void onNext(@NonNull BaseUCResponse<Map<String, String>> mapBaseUCResponse) {
                    super.onNext(mapBaseUCResponse);
                    if( !TextUtils.isEmpty(CommonInfo.MOULDE_CODE_REG)){
                        getSmsCodeReal(phone);
                    }else{
                        getView().get().showToast("获取验证码失败，请稍后再试");
                    }
                }

                @Override
                public void onWrong(ApiException e) {
                    getView().get().showToast(e.getMessage());
                }
            });
        } else if ("1".equals(CommonInfo.FLAG_REG_VERIFY)) {
            //走极验
            LoginDataManager.getInstance().sendMsgByJiYanVerify(phone
                    , CommonInfo.MOULDE_CODE_REG
                    , jiyanToken
                    , CommonInfo.PRODUCT_CODE)
                    .compose(getView().get().bindDefault())
                    .subscribe(new ProgressSubscriber<BaseMWResponse>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                        @Override
                        public void onNext(@NonNull BaseMWResponse baseMWResponse) {
                            super.onNext(baseMWResponse);
                            // Cleared before the result is read, so a token is used for one send
                            // only.
                            resetVerifyParams();//重置
                            if (baseMWResponse.isSuccess()) {
                                getView().get().showToast("短信已发送，请稍等");
                                // Only a successful send starts the view's countdown.
                                getView().get().startTimeCountdown();
                            } else {
                                // After JYVerify succeeds, only getSmsCodeReal is repeated, not
                                // the account check, with the new jiyanToken.
                                if (baseMWResponse.getCode() == 40001) {//需要进行人机校验
                                    jyVerify.startVerify(new JYVerify.IJYListener() {
                                        @Override
                                        public void getChallenge(String challenge) {
                                            jiyanToken = challenge;
                                        }

                                        @Override
                                        public void verifySuccess() {
                                            getSmsCodeReal(phone);
                                        }
                                    });
                                } else {
                                    getView().get().showToast(baseMWResponse.getErrorMsg());
                                }
                            }
                        }

                        @Override
                        public void onWrong(ApiException e) {
                            resetVerifyParams();//重置
                            getView().get().showToast(e.getMessage());
                        }
                    });
        } else if("2".equals( CommonInfo.FLAG_REG_VERIFY)){//走图形验证
            LoginDataManager.getInstance().sendMsgByImageVerify(phone,
                    CommonInfo.MOULDE_CODE_REG,
                    LUtils.getDeviceId(),
                    imageCode,
                    CommonInfo.PRODUCT_CODE)
                    .compose(getView().get().bindDefault())
                    .subscribe(new ProgressSubscriber<BaseMWResponse>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                        @Override
                        public void onNext(@NonNull BaseMWResponse baseMWResponse) {
                            super.onNext(baseMWResponse);
                            resetVerifyParams();//重置
                            if (baseMWResponse.isSuccess()) {
                                getView().get().showToast("短信已发送，请稍等");
                                getView().get().startTimeCountdown();
                            } else {
                                // For 30000 a fresh image code is requested for the device id and
                                // the send is retried with it; other failures show the server's
                                // error text.
                                if (baseMWResponse.getCode() == 30000) {
                                    getView().get().showImageCodeDialog(LUtils.getDeviceId(), code -> {
                                        imageCode = code;
                                        getSmsCodeReal(phone);
                                    });
                                } else {
                                    getView().get().showToast(baseMWResponse.getErrorMsg());
                                }
                            }
                        }

                        @Override
                        public void onWrong(ApiException e) {
                            // Errors clear the fields too, so the next attempt starts without an
                            // old token or code.
                            resetVerifyParams();//重置
                            getView().get().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void go2Register(String phone, String smsCode) {
        // Checks run in this order: empty phone, empty code, then phone format; for phone "123"
        // and an empty code the toast is "请输入短信验证码".
        if( TextUtils.isEmpty(phone)){
            getView().get().showToast("请输入手机号");
            return;
        }
        if( TextUtils.isEmpty(smsCode)){
            getView().get().showToast("请输入短信验证码");
            return;
        }
        if( !LUtils.isMobile(phone) ){
            getView().get().showToast("手机号格式不正确");
            return;
        }

        // Sends the device id with the code; the verification fields are not used here.
        LoginDataManager.getInstance().verifyMsg(phone
                , LUtils.getDeviceId()
                , smsCode
                , CommonInfo.PRODUCT_CODE)
                .compose(getView().get().bindDefault())
                .subscribe(new ProgressSubscriber<BaseMWResponse>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseMWResponse baseMWResponse) {
                        super.onNext(baseMWResponse);
                        if( baseMWResponse.isSuccess() ){
                            // The view then opens the set-password screen with the account.
                            getView().get().verifySmsCodeSuccess();
                        }else{
                            getView().get().showToast(baseMWResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        // Only a toast; the inputs stay as they are for another try.
                        getView().get().showToast(e.getMessage());
                    }
                });
    }
}
