/*
 * Runs the password-setting step: validate the request, reset the password on the server, then log
 * in with the new password and store the session. Both server steps use the same chain. It fetches
 * a crypt key for the mobile number with getKeys, encrypts the password with it through CUtils,
 * and only then sends the reset or login call. A successful reset feeds straight into
 * loginWithPassword, and only a successful login calls the view's onResetSuccess. Each failure
 * along the way shows its message as a toast.
 */
package com.zalbelor.intomoney.activity.login.ForgetLoginPwdSetting;

import com.telvovan.lib.tracker.Tracker;
import com.zalbelor.commonreslib.net.IServerApi;
import com.zalbelor.intomoney.App;
import com.tortevex.corelib.base.BaseViewModel;
import com.tortevex.corelib.ex.MsgException;
import com.tortevex.corelib.net.ClientManager;
import com.tortevex.corelib.net.NetSubscriber;
import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.RxUtils;
import com.tortevex.corelib.utils.SpfKey;
import com.tortevex.corelib.utils.SpfUtils;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.KeyBean;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.model.PswResetBean;
import com.tortevex.resourcelib.utils.StaticParams;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForgetPwdViewModel extends BaseViewModel<IForgetPwdView> {

    /**
     * Checks run in order and stop at the first failure: empty mobile, empty password, then
     * length. For example, a 5-character password shows the 6–20 toast, while 6 or 20 characters
     * pass. Only then is the progress dialog shown and the reset sent.
     */
    public void validateAndReset(PswResetBean.Req req){
        if ("".equals(req.getMobile())) {
            getView().showToast("用户名不能为空");
        } else if ("".equals(req.getPassword())) {
            getView().showToast("密码不能为空");
        } else if (req.getPassword().length() > 20 || req.getPassword().length() < 6) {
            getView().showToast("密码需要设置6-20位");
        } else {

            getView().showProgressDialog();
            submitReset(req);
        }
    }
    public void submitReset(final PswResetBean.Req req) {
        // The key is requested for this mobile number, and flatMap makes the reset call wait until
        // that key has arrived, because the password must be encrypted with it first.
        ClientManager.getClient()
                .create(IServerApi.class)
                .getKeys(req.getMobile())
                .flatMap(new Func1<CommonResponse<KeyBean.Res>, Observable<CommonResponse<String>>>() {
                    @Override
                    public Observable<CommonResponse<String>> call(CommonResponse<KeyBean.Res> res) {
                        try {
                            // If getData() or the encryption throws, no reset is sent. The chain
                            // instead errors with a MsgException carrying the message from the key
                            // response.
                            String psw = CUtils.encrypt(req.getPassword(), res.getData().getCryptKey());
                            return ClientManager.getClient()
                                    .create(IServerApi.class)
                                    .resetPassword(req.getMobile(), psw, req.getVerifycode());
                        } catch (Exception e) {
                            LogUtil.logStackTrace(e);
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                    }
                })//拿秘钥
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<CommonResponse<String>>bindToLifecycle())
                .compose(RxUtils.<CommonResponse<String>>rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String res) {
                        onPasswordReset(res);
                    }

                    public void onPasswordReset(String res) {
                        // Logs in with the same plain new password and an empty image code, so the
                        // user is signed in without typing the password again. The reset's own
                        // result string is not used.
                        loginWithPassword(new LoginBean.Req(req.getMobile(), "", req.getPassword()));
                    }
                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        ForgetPwdViewModel.this.getView().showToast(errorMsg);
                    }
                });
    }

    public  void loginWithPassword(final LoginBean.Req req) {
        // Same key-then-encrypt chain as submitReset, keyed by the identity field. When called
        // from submitReset, that field holds the mobile number.
        ClientManager.getClient()
                .create(IServerApi.class)
                .getKeys(req.getIdentity())
                .flatMap(new Func1<CommonResponse<KeyBean.Res>, Observable<CommonResponse<LoginBean.Res>>>() {
                    @Override
                    public Observable<CommonResponse<LoginBean.Res>> call(CommonResponse<KeyBean.Res> res) {
                        try {
                            String psw = CUtils.encrypt(req.getPassword(), res.getData().getCryptKey());
                            return ClientManager.getClient()
                                    .create(IServerApi.class)
                                    .login(req.getIdentity(), psw, req.getImagecode());
                        } catch (Exception e) {
                            LogUtil.logStackTrace(e);
                            return Observable.error(new MsgException(res.getMsg()));
                        }
                    }
                })//拿秘钥
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<CommonResponse<LoginBean.Res>>bindToLifecycle())
                .compose(RxUtils.<CommonResponse<LoginBean.Res>>rxSchedulerHelper(getView()))
                .subscribe(new NetSubscriber<LoginBean.Res>(getView()) {
                    @Override
                    public void onSuccess(LoginBean.Res res) {
                        onLoginSuccess(res);
                    }

                    public void onLoginSuccess(LoginBean.Res res) {

                        // 保存登录信息
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.UID, res.getUid());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IDENTITY,res.getIdentity());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.UNAME,res.getUname());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.USER_SOURCE,res.getUserSource());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.MOBILE,res.getMobile());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.EXPIRED,res.getExpired());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.AUTH, res.getAuth());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_WHITE, res.getIsWhite());
                        SpfUtils.getInstance(App.getInstance()).put(SpfKey.IS_LOGIN, true);

                        StaticParams.tempString = res.getUid();
                        StaticParams.identity = res.getIdentity();
                        StaticParams.mobile = res.getMobile();
                        StaticParams.auth = res.getAuth();
                        // True only when the user source equals that exact string. A null source
                        // gives false, because equals is called on the literal.
                        StaticParams.isPartnerUser = "ronghui".equals(res.getUserSource());
                        StaticParams.isLogin = true;
                        Tracker.INSTANCE.trackLogin(StaticParams.tempString, null);
                        // Reached only after both stores have been updated, so the screens
                        // refreshed by the view's events see the new session.
                        ForgetPwdViewModel.this.getView().onResetSuccess();
                    }


                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        // A login failure after a successful reset leaves the password changed
                        // while the user stays logged out, with only this toast shown.
                        ForgetPwdViewModel.this.getView().showToast(errorMsg);
                    }
                });
    }
}
