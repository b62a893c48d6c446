package com.telvovan.login.data.http;

import com.telvovan.login.data.model.BaseUCResponse;
import com.telvovan.login.data.model.ChangeTokenBean;
import com.telvovan.login.data.model.CheckAuthBean;
import com.telvovan.login.data.model.CheckIdCardBean;
import com.telvovan.login.data.model.ConfigBean;
import com.telvovan.login.data.model.FastIsRegisterBean;
import com.telvovan.login.data.model.FastLoginBean;
import com.telvovan.login.data.model.FastRegisterBean;
import com.telvovan.login.data.model.IsRegisterBean;
import com.telvovan.login.data.model.ModifyPwdBean;
import com.telvovan.login.data.model.MsgLoginBean;
import com.telvovan.login.data.model.PublicKeyBean;
import com.telvovan.login.data.model.PwdLoginBean;
import com.telvovan.login.data.model.RegisterBean;
import com.telvovan.login.data.model.ResetPwdBean;
import com.tortevex.corelib.utils.CUtils;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * User centre: accounts, passwords, tokens and config. Its address follows the app's base-URL
 * setting, read once.
 */
public interface ILoginUCServerApi {

    /**
     * Same rule as the MW base: it is read once, and the base must end in "/", giving
     * ".../api/uc/".
     */
    String baseURL = CUtils.getBaseUrl() + "uc/";

    /**
     * Most bodies are BaseReq wrappers, so their fields sit under "data".
     */
    @POST(LoginApiPaths.UC_IS_REGISTER)
    Observable<BaseUCResponse<IsRegisterBean.Resp>> isRegister(@Body IsRegisterBean.BaseReq req);

    /**
     * Sent bare, without the "data" wrapper. The key comes back as data.
     */
    @POST(LoginApiPaths.UC_GET_PUBLIC_KEY)
    Observable<BaseUCResponse<String>> getPublicKey(@Body PublicKeyBean.Req req);

    @POST(LoginApiPaths.UC_REGISTER)
    Observable<BaseUCResponse<RegisterBean.Resp>> register(@Body RegisterBean.BaseReq req);

    @POST(LoginApiPaths.UC_PWD_LOGIN)
    Observable<BaseUCResponse<PwdLoginBean.Resp>> pwdLogin(@Body PwdLoginBean.BaseReq req);

    @POST(LoginApiPaths.UC_MSG_LOGIN)
    Observable<BaseUCResponse<MsgLoginBean.Resp>> msgLogin(@Body MsgLoginBean.BaseReq req);

    /**
     * Req has no fields, so only an empty "data" object is sent.
     */
    @POST(LoginApiPaths.UC_CHANGE_TOKEN)
    Observable<BaseUCResponse<String>> changeToken(@Body ChangeTokenBean.BaseReq req);

    /**
     * For Boolean replies a missing data is null, and unboxing it into a boolean throws
     * NullPointerException.
     */
    @POST(LoginApiPaths.UC_CHECK_AUTH)
    Observable<BaseUCResponse<Boolean>> checkAuth(@Body CheckAuthBean.BaseReq req);

    @POST(LoginApiPaths.UC_CHECK_ID_CARD)
    Observable<BaseUCResponse<Boolean>> checkIdCard(@Body CheckIdCardBean.BaseReq req);

    @POST(LoginApiPaths.UC_RESET_PWD)
    Observable<BaseUCResponse<Boolean>> resetPwd(@Body ResetPwdBean.BaseReq req);

    @POST(LoginApiPaths.UC_MODIFY_PWD)
    Observable<BaseUCResponse<Boolean>> modifyPwd(@Body ModifyPwdBean.BaseReq req);

    @POST(LoginApiPaths.UC_FAST_IS_REGISTER)
    Observable<BaseUCResponse<Boolean>> fastIsRegister(@Body FastIsRegisterBean.BaseReq req);

    @POST(LoginApiPaths.UC_FAST_REGISTER)
    Observable<BaseUCResponse<FastRegisterBean.Resp>> fastRegister(@Body FastRegisterBean.BaseReq req);

    @POST(LoginApiPaths.UC_FAST_LOGIN)
    Observable<BaseUCResponse<FastLoginBean.Resp>> fastLogin(@Body FastLoginBean.BaseReq req);

    /**
     * Also sent bare; codes is a single comma-joined string.
     */
    @POST(LoginApiPaths.UC_QUERY_CONFIG_BY_CODES)
    Observable<BaseUCResponse<Map<String, String>>> queryConfigByCodes(@Body ConfigBean.Req req);
}
