/*
 * Process-wide singleton that turns each login-related server call into an RxJava 1 Observable.
 * Every method gets a service from the inherited mHttpHelper: ILoginMWServerApi for SMS and
 * captcha calls, ILoginUCServerApi for account calls. It then subscribes on the io scheduler and
 * delivers on the Android main thread, so subscribers may update views directly. init must run
 * once before getInstance is used. queryConfigByCodes also writes the fetched verification types
 * and SMS module codes into CommonInfo before its subscriber sees the response.
 */
package com.telvovan.login.data;

import android.content.Context;
import android.text.TextUtils;

import com.telvovan.base.architecture.data.IHttpHelper;
import com.telvovan.base.architecture.data.WDDataManager;
import com.telvovan.login.CommonInfo;
import com.telvovan.login.data.http.ILoginMWServerApi;
import com.telvovan.login.data.http.ILoginUCServerApi;
import com.telvovan.login.data.model.BaseMWResponse;
import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.ChangeTokenBean;
import com.telvovan.login.data.model.CheckAuthBean;
import com.telvovan.login.data.model.CheckIdCardBean;
import com.telvovan.login.data.model.ConfigBean;
import com.telvovan.login.data.model.FastIsRegisterBean;
import com.telvovan.login.data.model.FastLoginBean;
import com.telvovan.login.data.model.FastRegisterBean;
import com.telvovan.login.data.model.InitCaptchaBean;
import com.telvovan.login.data.model.IsRegisterBean;
import com.telvovan.login.data.model.ModifyPwdBean;
import com.telvovan.login.data.model.MsgLoginBean;
import com.telvovan.login.data.model.PublicKeyBean;
import com.telvovan.login.data.model.PwdLoginBean;
import com.telvovan.login.data.model.RegisterBean;
import com.telvovan.login.data.model.ResetPwdBean;
import com.telvovan.login.utils.LEmptyUtil;

import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginDataManager extends WDDataManager {

    /**
     * volatile so the double-checked locking in init hands other threads a fully constructed
     * instance.
     */
    private static volatile LoginDataManager INSTANCE;

    public static void init(Context context) {
        // The unlocked check skips synchronization once the instance exists, and the locked check
        // stops two racing threads from each creating one; later calls with another context are
        // ignored.
        if (null == INSTANCE) {
            synchronized (LoginDataManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new LoginDataManager(context);
                }
            }
        }
    }

    /**
     * Private, so instances come only from init.
     */
    private LoginDataManager(Context context) {
        super(context);

        // The HTTP helper already holds the application context (WDDataManager), so the config
        // carries only network settings.
        IHttpHelper.NetConfig netConfig = new IHttpHelper.NetConfig();

        // Set in the constructor, so it is in place before any request method can create a
        // service.
        mHttpHelper.setNetConfig(netConfig);
    }

    /**
     * Returns null until init has run.
     */
    public static LoginDataManager getInstance() {
        return INSTANCE;
    }

    /** 发送短信验证码(带图片验证码) */
    public Observable<BaseMWResponse> sendMsgByImageVerify(String mobileNo, String moduleCode, String codeId, String code, String bizType){
        // Sends the picture-captcha id and the typed answer in the same request as the phone
        // number, moduleCode and bizType.
        return mHttpHelper
                .createService(ILoginMWServerApi.class)
                .sendMsgByImageVerify(mobileNo, moduleCode, codeId, code, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 发送短信验证码(不带图片验证码) */
    public Observable<BaseMWResponse> sendMsgByJiYanVerify(String mobileNo, String moduleCode, String challenge, String bizType){
        // Takes a challenge value instead of an image code id and answer; the other fields match
        // sendMsgByImageVerify.
        return mHttpHelper
                .createService(ILoginMWServerApi.class)
                .sendMsgByJiYanVerify(mobileNo, moduleCode, challenge, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /** 获取图片验证码 */
    public Observable<ResponseBody> getImageCode(String codeId){
        // Returns the raw OkHttp ResponseBody rather than a parsed response, so the subscriber
        // reads the image bytes itself and the body must be closed after reading.
        return mHttpHelper
                .createService(ILoginMWServerApi.class)
                .getImageCode(codeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 验证短信验证码 */
    public Observable<BaseMWResponse> verifyMsg(String phoneNo, String mobileToken, String msgCode, String bizType){
        // mobileToken and msgCode are passed through unchanged together with the phone number and
        // bizType.
        return mHttpHelper
                .createService(ILoginMWServerApi.class)
                .verifyMsg(phoneNo, mobileToken, msgCode, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 极验官方初始化验证码
     */
    public Observable<BaseMWResponse<InitCaptchaBean>> initCaptcha(){
        // Takes no arguments; the InitCaptchaBean arrives as the data of a BaseMWResponse.
        return mHttpHelper
                .createService(ILoginMWServerApi.class)
                .initCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 极验官方验证
     */
    public Observable<BaseMWResponse> validateCaptcha(String challenge, String validate, String seccode, String codeId){
        // challenge, validate and seccode are forwarded unchanged together with codeId.
        return mHttpHelper
                .createService(ILoginMWServerApi.class)
                .validateCaptcha(challenge, validate, seccode, codeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 判断手机号是否已经注册 */
    public Observable<BaseUCResponse<IsRegisterBean.Resp>> isRegister(final IsRegisterBean.Req req) {
        // The caller's Req is wrapped in IsRegisterBean.BaseReq before sending, so the UC service
        // receives the wrapper; the other UC calls follow the same pattern.
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .isRegister(new IsRegisterBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取公钥
     * 没有加密处理
     */
    public Observable<BaseUCResponse<String>> getPublicKey(final PublicKeyBean.Req req){
        // Unlike the other UC calls, req is sent as is, without a BaseReq wrapper; the key comes
        // back as a plain String in the data.
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .getPublicKey(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 注册 */
    public Observable<BaseUCResponse<RegisterBean.Resp>> register(final RegisterBean.Req req) {
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .register(new RegisterBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 密码登录/注册 */
    public Observable<BaseUCResponse<PwdLoginBean.Resp>> pwdLogin(final PwdLoginBean.Req req) {
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .pwdLogin(new PwdLoginBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 短信登录/注册 */
    public Observable<BaseUCResponse<MsgLoginBean.Resp>> msgLogin(final MsgLoginBean.Req req) {
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .msgLogin(new MsgLoginBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 获取 token */
    public Observable<BaseUCResponse<String>> changeToken(final ChangeTokenBean.Req req){
        // The data is a plain String rather than a bean.
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .changeToken(new ChangeTokenBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否已经完成认证
     * @return Boolean true：已完成认证；false：未完成认证
     */
    public Observable<BaseUCResponse<Boolean>> checkAuth(final CheckAuthBean.Req req){
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .checkAuth(new CheckAuthBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 校验身份证号与姓名是否匹配
     * @return Boolean true：匹配；false：不匹配
     */
    public Observable<BaseUCResponse<Boolean>> checkIdCard(final CheckIdCardBean.Req req){
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .checkIdCard(new CheckIdCardBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据认证信息和新密码重置密码
     * @return Boolean true：重置成功；false：重置失败
     */
    public Observable<BaseUCResponse<Boolean>> resetPwd(final ResetPwdBean.Req req){
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .resetPwd(new ResetPwdBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据认证信息和新密码修改密码
     * @return Boolean true：修改成功；false：修改失败
     */
    public Observable<BaseUCResponse<Boolean>> modifyPwd(final ModifyPwdBean.Req req){
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .modifyPwd(new ModifyPwdBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运营商一键登录，判断号码是否注册过
     * @return Boolean true：已经注册；false：未注册过
     */
    public Observable<BaseUCResponse<Boolean>> fastIsRegister(final FastIsRegisterBean.Req req){
        // fastIsRegister, fastRegister and fastLogin each wrap their Req in the matching BaseReq.
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .fastIsRegister(new FastIsRegisterBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运营商一键登录，注册
     */
    public Observable<BaseUCResponse<FastRegisterBean.Resp>> fastRegister(final FastRegisterBean.Req req){
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .fastRegister(new FastRegisterBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运营商一键登录接口，获取账号信息
     */
    public Observable<BaseUCResponse<FastLoginBean.Resp>> fastLogin(final FastLoginBean.Req req){
        return mHttpHelper.createService(ILoginUCServerApi.class)
                .fastLogin(new FastLoginBean.BaseReq(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 批量获取配置信息
     * priKey : FLAG_REG_VERIFY
     * priKey : FLAG_LOGIN_VERIFY
     * priKey : FLAG_FORGET_PWD_VERIFY
     * priKey : MOULDE_CODE_REG
     * priKey : MOULDE_CODE_LOGIN
     * priKey : MOULDE_CODE_FORGET_PWD
     */
    public Observable<BaseUCResponse<Map<String, String>>> queryConfigByCodes(){
        ConfigBean.Req req = new ConfigBean.Req();

        // The keys embed PRODUCT_CODE when this method is called, so initLoginConfig sets it
        // first; with PRODUCT_CODE "abc", the first key is "REG_abc_hit_valida_type".
        String priKey_reg_verify = "REG_" + CommonInfo.PRODUCT_CODE + "_hit_valida_type";
        String priKey_login_verify = "LOGIN_" + CommonInfo.PRODUCT_CODE + "_hit_valida_type";
        String priKey_forget_pwd_verify = "FORGET_PWD_" + CommonInfo.PRODUCT_CODE + "_hit_valida_type";
        String priKey_reg_mouldecode = "REG_" + CommonInfo.PRODUCT_CODE + "_msg_module_code";
        String priKey_login_mouldecode = "LOGIN_" + CommonInfo.PRODUCT_CODE + "_msg_module_code";
        String priKey_forget_pwd_mouldecode = "FORGET_PWD_" + CommonInfo.PRODUCT_CODE + "_msg_module_code";
        // All six keys travel in one comma-joined codes field, e.g.
        // "REG_abc_hit_valida_type,LOGIN_abc_hit_valida_type,…" ending with
        // "FORGET_PWD_abc_msg_module_code".
        req.codes = priKey_reg_verify + "," +
                priKey_login_verify + "," +
                priKey_forget_pwd_verify + "," +
                priKey_reg_mouldecode + "," +
                priKey_login_mouldecode + "," +
                priKey_forget_pwd_mouldecode;

        return mHttpHelper.createService(ILoginUCServerApi.class)
                .queryConfigByCodes(req)
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseUCResponse<Map<String, String>>, BaseUCResponse<Map<String, String>>>() {
                    @Override
                    public BaseUCResponse<Map<String, String>> call(BaseUCResponse<Map<String, String>> response) {
                        // When LEmptyUtil reports the data map empty, no CommonInfo field changes.
                        if(LEmptyUtil.isNotEmpty(response.getData())){
                            // A key that is missing or maps to an empty string leaves its
                            // CommonInfo value untouched, so a partial reply updates only some
                            // values; e.g. data {"REG_abc_hit_valida_type": "1"} changes only
                            // FLAG_REG_VERIFY.
                            if(!TextUtils.isEmpty(response.getData().get(priKey_reg_verify))){
                                CommonInfo.FLAG_REG_VERIFY = response.getData().get(priKey_reg_verify);
                            }
                            if(!TextUtils.isEmpty(response.getData().get(priKey_login_verify))){
                                CommonInfo.FLAG_LOGIN_VERIFY = response.getData().get(priKey_login_verify);
                            }
                            if(!TextUtils.isEmpty(response.getData().get(priKey_forget_pwd_verify))){
                                CommonInfo.FLAG_FORGET_PWD_VERIFY = response.getData().get(priKey_forget_pwd_verify);
                            }
                            if(!TextUtils.isEmpty(response.getData().get(priKey_reg_mouldecode))){
                                CommonInfo.MOULDE_CODE_REG = response.getData().get(priKey_reg_mouldecode);
                            }
                            if(!TextUtils.isEmpty(response.getData().get(priKey_login_mouldecode))){
                                CommonInfo.MOULDE_CODE_LOGIN = response.getData().get(priKey_login_mouldecode);
                            }
                            if(!TextUtils.isEmpty(response.getData().get(priKey_forget_pwd_mouldecode))){
                                CommonInfo.MOULDE_CODE_FORGET_PWD = response.getData().get(priKey_forget_pwd_mouldecode);
                            }
                        }
                        // The response passes through unchanged; the map exists only for its side
                        // effect on CommonInfo.
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
