package com.telvovan.login.data.http;

import com.telvovan.login.data.model.BaseMWResponse;
import com.telvovan.login.data.model.InitCaptchaBean;
import com.tortevex.corelib.utils.CUtils;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * SMS and captcha server. Its address follows the app's base-URL setting, read once.
 */
public interface ILoginMWServerApi {

    /**
     * Computed once, when the interface is first used, so later base-URL changes are not seen.
     * Retrofit needs the base to end in "/", e.g. ".../api/" gives ".../api/mw/".
     */
    String baseURL = CUtils.getBaseUrl() + "mw/";

    /**
     * codeId names the image fetched by getImageCode, and code is the text typed from it.
     */
    @FormUrlEncoded
    @POST(LoginApiPaths.MW_SEND_MSG_BY_IMAGE_VERIFY)
    Observable<BaseMWResponse> sendMsgByImageVerify(@Field("mobileNo") String mobileNo, @Field("moduleCode") String moduleCode,
                                                    @Field("codeId") String codeId, @Field("code") String code,
                                                    @Field("bizType") String bizType);

    /**
     * Used when the Geetest check was passed instead of an image code.
     */
    @FormUrlEncoded
    @POST(LoginApiPaths.MW_SEND_MSG_BY_JIYAN_VERIFY)
    Observable<BaseMWResponse> sendMsgByJiYanVerify(@Field("mobileNo") String mobileNo, @Field("moduleCode") String moduleCode,
                                                    @Field("challenge") String challenge, @Field("bizType") String bizType);

    /**
     * A raw body holding the image. It must be read or closed to free the connection.
     */
    @GET(LoginApiPaths.MW_GET_IMAGE_CODE)
    Observable<ResponseBody> getImageCode(@Query("codeId") String codeId);

    /**
     * The phone field is "phoneNo" here but "mobileNo" in the send calls. Each name must stay as
     * the server expects.
     */
    @FormUrlEncoded
    @POST(LoginApiPaths.MW_VERIFY_MSG)
    Observable<BaseMWResponse> verifyMsg(@Field("phoneNo") String phoneNo, @Field("mobileToken") String mobileToken,
                                         @Field("msgCode") String msgCode, @Field("bizType") String bizType);

    @GET(LoginApiPaths.MW_INIT_CAPTCHA)
    Observable<BaseMWResponse<InitCaptchaBean>> initCaptcha();

    /**
     * challenge, validate and seccode are the three values of ValidateCaptchaBean.
     */
    @FormUrlEncoded
    @POST(LoginApiPaths.MW_VALIDATE_CAPTCHA)
    Observable<BaseMWResponse> validateCaptcha(@Field("challenge") String challenge, @Field("validate") String validate,
                                               @Field("seccode") String seccode, @Field("codeId") String codeId);
}
