/*
 * Drives one-key phone-number login. go2OneKeyLogin asks the CtAuth SDK for an access token and
 * keeps it in the token field. loginByToken then asks the server whether that number is
 * registered. A registered number goes on to loginByTokenReal, which saves the returned account
 * and session token to preferences and reports success to the view; an unregistered one makes the
 * view show its tip, after which registerByToken can register using the same stored token. Each
 * network call runs through a ProgressSubscriber with the configured loading dialog, and failures
 * end as toasts.
 */
package com.telvovan.login.ui.onekey;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.ResultListener;

import com.telvovan.base.architecture.base.WDBasePresenter;
import com.telvovan.base.architecture.base.subscriber.ApiException;
import com.telvovan.base.architecture.base.subscriber.ProgressSubscriber;
import com.telvovan.base.architecture.framework.AutoLifecycleEvent;
import com.telvovan.base.architecture.framework.lifecycle.CommonLifecycle;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.WDLoginSDK;
import com.telvovan.login.data.LoginDataManager;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.FastIsRegisterBean;
import com.telvovan.login.data.model.FastLoginBean;
import com.telvovan.login.data.model.FastRegisterBean;
import com.telvovan.login.onekey.OneKeyLoginUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WDOneKeyLoginPresenter
        extends WDBasePresenter<IWDOneKeyLoginContract.WDOneKeyLoginView>
        implements IWDOneKeyLoginContract.WDOneKeyLoginPresenter {


    public WDOneKeyLoginPresenter(IWDOneKeyLoginContract.WDOneKeyLoginView baseView) {
        super(baseView);
    }

    @Override
    public void go2OneKeyLogin(String channelCode) {
        // The refresh indicator stays up until the SDK callback fires. It is hidden before the
        // result is parsed, so it goes away on success and on failure alike.
        getView().get().showRefreshing();
        CtAuth.getInstance().requestLogin(channelCode, null, new ResultListener() {
            @Override
            public void onResult(String result) {
                Log.e("WD_LOGIN_SDK", "电信SDK-requestLogin-onResult：" + "result = " + result + "");
                getView().get().hideRefreshing();

                //调取预登陆方法
                OneKeyLoginUtil.doPreLogin();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt returns 0 when "result" is absent, so such a response takes the
                    // success branch. responseData is then empty, new JSONObject("") throws, and
                    // the catch shows the generic toast.
                    int result_code = jsonObject.optInt("result");
                    String msg = jsonObject.optString("msg");
                    // responseData is read as a string and parsed again below. optString also
                    // returns the text form of a nested object, so either shape parses.
                    String responseData = jsonObject.optString("responseData");
                    //本机号码返回接口成功
                    if (result_code == 0) {
                        JSONObject dataJson = new JSONObject(responseData);
                        // The token is kept on the presenter so loginByToken and a later
                        // registerByToken can both send it. A missing accessToken key leaves an
                        // empty string here.
                        token = dataJson.optString("accessToken");
                        loginByToken();
                    } else {
                        // The SDK code appears inside the brackets; for example, result 3 gives a
                        // toast ending in 【3】.
                        getView().get().showToast("登录失败，请使用验证码登录【" + result_code + "】");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().get().showToast("登录失败，请使用验证码登录");
                }
            }
        });
    }

    /**
     * One-key access token, assigned only by a successful go2OneKeyLogin. loginByToken and
     * registerByToken send null if they are called before that.
     */
    private String token;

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
    public void loginByToken() {
        // Asks the server whether the number behind the token already has an account. operType and
        // the app, product and channel codes are the same values loginByTokenReal and
        // registerByToken send.
        FastIsRegisterBean.Req req = new FastIsRegisterBean.Req();
        req.accessToken = token;
        req.operType = 1;
        req.appId = CommonInfo.CTCC_APP_ID;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;

        LoginDataManager.getInstance().fastIsRegister(req)
                .subscribe(new ProgressSubscriber<BaseUCResponse<Boolean>>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<Boolean> booleanBaseUCResponse) {
                        super.onNext(booleanBaseUCResponse);
                        if (booleanBaseUCResponse.isSuccess()) {
                            boolean registered = booleanBaseUCResponse.getData();
                            // A registered number logs in at once. Otherwise the view shows its
                            // unregistered tip, and no further request is made until
                            // registerByToken is called.
                            if (registered) {
                                loginByTokenReal();
                            } else {
                                getView().get().showUnRegisterTips();
                            }
                        } else {
                            getView().get().showToast(booleanBaseUCResponse.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        getView().get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Exchanges the one-key token for a session. Besides the fields sent to fastIsRegister, it
     * adds platform, source, inviter and auto-register settings from CommonInfo.
     */
    private void loginByTokenReal() {
        FastLoginBean.Req req = new FastLoginBean.Req();
        req.accessToken = token;
        req.operType = 1;
        req.appId = CommonInfo.CTCC_APP_ID;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;
        req.platformSource = CommonInfo.PLATFORM_SOURCE;
        req.source = CommonInfo.SOURCE;
        req.inviteUid = CommonInfo.INVITE_UID;
        req.autoRegister = CommonInfo.LOGIN_REG;

        LoginDataManager.getInstance().fastLogin(req)
                .subscribe(new ProgressSubscriber<BaseUCResponse<FastLoginBean.Resp>>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<FastLoginBean.Resp> fastLoginRespBaseUCResponse) {
                        super.onNext(fastLoginRespBaseUCResponse);
                        if (fastLoginRespBaseUCResponse.isSuccess()) {
                            String username = fastLoginRespBaseUCResponse.getData().mobile;
                            // This local token is the session token from the server. It shadows
                            // the one-key token field, which stays unchanged.
                            String token = fastLoginRespBaseUCResponse.getData().token;
                            // Account and session token are written to preferences before the view
                            // is told of success.
                            LoginDataManager.getInstance().getSpfHelper().put("key_user_account", username);
                            LoginDataManager.getInstance().getSpfHelper().put("key_user_token", token);
                            getView().get().loginSuccess(token);
                        } else {
                            getView().get().showToast(fastLoginRespBaseUCResponse.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        getView().get().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Registers the number behind the stored one-key token. autoLogin is requested, but the reply
     * still decides whether a login follows.
     */
    @Override
    public void registerByToken() {
        FastRegisterBean.Req req = new FastRegisterBean.Req();
        req.accessToken = token;
        req.operType = 1;
        req.appId = CommonInfo.CTCC_APP_ID;
        req.productCode = CommonInfo.PRODUCT_CODE;
        req.channelCode = CommonInfo.CHANNEL_CODE;
        req.platformSource = CommonInfo.PLATFORM_SOURCE;
        req.source = CommonInfo.SOURCE;
        req.inviteUid = CommonInfo.INVITE_UID;
        req.autoLogin = true;
        req.contactId = "";
        req.jumpPage = "";

        LoginDataManager.getInstance().fastRegister(req)
                .subscribe(new ProgressSubscriber<BaseUCResponse<FastRegisterBean.Resp>>(getView().get().getContext(), CommonInfo.UICONFIG.getLoadingDialog()) {
                    @Override
                    public void onNext(@NonNull BaseUCResponse<FastRegisterBean.Resp> fastRegisterRespBaseUCResponse) {
                        super.onNext(fastRegisterRespBaseUCResponse);
                        if (fastRegisterRespBaseUCResponse.isSuccess()) {
                            // There are three outcomes. regResult true with a token stores it and
                            // reports a login; regResult true without a token reports only
                            // registration; regResult false shows a retry toast. Unlike
                            // loginByTokenReal, both successes go to WDLoginSDK's default callback
                            // rather than to the view.
                            boolean regResult = fastRegisterRespBaseUCResponse.getData().regResult;
                            if (regResult) {
                                String username = fastRegisterRespBaseUCResponse.getData().mobile;
                                String token = fastRegisterRespBaseUCResponse.getData().token;
                                if (!TextUtils.isEmpty(token)) {
                                    // The account saved here is the mobile number from the reply.
                                    LoginDataManager.getInstance().getSpfHelper().put("key_user_account", username);
                                    LoginDataManager.getInstance().getSpfHelper().put("key_user_token", token);
                                    WDLoginSDK.getLoginCallBackDefault().onLoginSuccess(token);
                                } else {
                                    WDLoginSDK.getLoginCallBackDefault().onRegisterSuccess();
                                }
                            } else {
                                getView().get().showToast("注册失败，请重试");
                            }
                        } else {
                            getView().get().showToast(fastRegisterRespBaseUCResponse.getMessage());
                        }
                    }

                    @Override
                    public void onWrong(ApiException e) {
                        getView().get().showToast(e.getMessage());
                    }
                });
    }
}
