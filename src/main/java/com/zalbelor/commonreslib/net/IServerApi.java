/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method's annotations give
 * the verb, the relative or absolute path, and how each argument is encoded: path segment, query
 * string, url-encoded form field, multipart part or JSON body. Retrofit generates the
 * implementation at runtime. Every call returns an rx.Observable, so no request is sent until a
 * caller subscribes, and most responses come wrapped in the shared CommonResponse envelope around
 * a model type. Most routes put the user id in a {uid} path segment, so callers must hold that id
 * first. Multi-step flows such as verification, login, loan preview and apply, contract signing
 * and repayment are split across separate methods that share no state here.
 */
package com.zalbelor.commonreslib.net;

import com.tortevex.resourcelib.model.Answer;
import com.tortevex.resourcelib.model.ApkUpdateBean;
import com.tortevex.resourcelib.model.ApplyTimeBean;
import com.tortevex.resourcelib.model.AuthStatusBean;
import com.tortevex.resourcelib.model.BankCardBean;
import com.tortevex.resourcelib.model.BannerBean;
import com.tortevex.resourcelib.model.BaseBean;
import com.tortevex.resourcelib.model.BorrowInfoBean;
import com.tortevex.resourcelib.model.ChangeRecordBean;
import com.tortevex.resourcelib.model.CodeImageBean;
import com.tortevex.resourcelib.model.CommonResponse;
import com.tortevex.resourcelib.model.CompanyBean;
import com.tortevex.resourcelib.model.ConcessionBean;
import com.tortevex.resourcelib.model.ConfigBean;
import com.tortevex.resourcelib.model.ContractApplyBean;
import com.tortevex.resourcelib.model.CountInAudit;
import com.tortevex.resourcelib.model.CreditAvailableBean;
import com.tortevex.resourcelib.model.CreditCardBean;
import com.tortevex.resourcelib.model.DepositBean;
import com.tortevex.resourcelib.model.EvaluateBean;
import com.tortevex.resourcelib.model.FilterByUidAndPidBean;
import com.tortevex.resourcelib.model.GreetBean;
import com.tortevex.resourcelib.model.GreetingBean;
import com.tortevex.resourcelib.model.HomeEmeShowBean;
import com.tortevex.resourcelib.model.IdentityUpgradeBean;
import com.tortevex.resourcelib.model.InsuranceInfoBean;
import com.tortevex.resourcelib.model.KeyBean;
import com.tortevex.resourcelib.model.LoanHistoryBean;
import com.tortevex.resourcelib.model.LoanProgressBean;
import com.tortevex.resourcelib.model.LoanpreviewBean;
import com.tortevex.resourcelib.model.LoginBean;
import com.tortevex.resourcelib.model.NewsDetailBean;
import com.tortevex.resourcelib.model.NoReadNewsBean;
import com.tortevex.resourcelib.model.OrderInfoBean;
import com.tortevex.resourcelib.model.ProductBean;
import com.tortevex.resourcelib.model.ProductShowBean;
import com.tortevex.resourcelib.model.PromoteAmounttBean;
import com.tortevex.resourcelib.model.QuestionBean;
import com.tortevex.resourcelib.model.RegisterBean;
import com.tortevex.resourcelib.model.RegisterChatBean;
import com.tortevex.resourcelib.model.RenewedLoanBean;
import com.tortevex.resourcelib.model.RenewedLoanListBean;
import com.tortevex.resourcelib.model.RepayMoneyBean;
import com.tortevex.resourcelib.model.RepayPlanList;
import com.tortevex.resourcelib.model.RepaymentBean;
import com.tortevex.resourcelib.model.RepaymentHistoryBean;
import com.tortevex.resourcelib.model.RuleBean;
import com.tortevex.resourcelib.model.ServicePhoneBean;
import com.tortevex.resourcelib.model.ServicerTimeBean;
import com.tortevex.resourcelib.model.SignUrlBean;
import com.tortevex.resourcelib.model.SignUrlBeanForLoan;
import com.tortevex.resourcelib.model.SmsCodeBean;
import com.tortevex.resourcelib.model.TickerBean;
import com.tortevex.resourcelib.model.UploadIdCardBean;
import com.tortevex.resourcelib.model.UserInfoBean;
import com.tortevex.resourcelib.model.WhiteBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 服务端接口定义
 */
public interface IServerApi {
    /**
     *  获取验证码
     */
    @GET("v1/code/sms")
    Observable<CommonResponse<SmsCodeBean.Res>> getSmsCode(
            @Query("mobile") String mobile,
            @Query("type") String type,
            @Query("imagecode") String imageCode
    );


    //* v1/login
    @FormUrlEncoded
    @POST("v1/login")
    Observable<CommonResponse<LoginBean.Res>> login(
            @Field("identity") String identity,
            @Field("password") String password,
            @Field("imagecode") String imageCode
    );

    //* v1/user/{uid}/logout
    @POST("v1/user/{uid}/logout")
    Observable<CommonResponse<String>> logout(@Path("uid") String uid);


    //* v1/users/
    @FormUrlEncoded
    @POST("v1/users")
    Observable<CommonResponse<RegisterBean.Res>> registerUser(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("verifycode") String verifyCode,
            @Field("channel") String channel,
            @Field("registerItem") String registerItem
    );

    /**验证身份证
     */
    @FormUrlEncoded
    @POST("v1/user/{uid}/idcard/valid")
    Observable<CommonResponse<String>> validateIdCard(@Path("uid") String uid,
                                                      @Field("idcardNumber") String identity  ,
                                                      @Field("uname") String name);



    //getRenewedLoanInfo
    @Headers({"Cache-Control: public, max-age=3600*24*365"})//缓存
    @GET("v1/renewLoan/{uid}/getRenewedLoanInfo")
    Observable<CommonResponse<RenewedLoanBean>> getRenewedLoanInfo(@Path("uid") String uid,
                                                                   @Query("loanNo") String loanNo,
                                                                   @Query("planId") String planId);

    //* v1/user/{uid}/product
    @GET("v1/user/{uid}/product")
    Observable<CommonResponse<ProductBean>> getUserProduct(@Path("uid") String uid,
                                                           @Query("pid") String pid);

//* v1/user/{uid}/compare

   @FormUrlEncoded
    @POST("v1/user/{uid}/compare")
    Observable<CommonResponse<String>> compareUserInfo(@Path("uid") String uid,
                                                       @Field("uname") String uname,
                                                       @Field("idCard") String idCard);

    /**
     * Reads the user profile for one product through the info2 route. If pid is null, Retrofit
     * leaves that query parameter out entirely rather than sending an empty value. A null uid
     * instead makes Retrofit throw when the request is built, because path parameters may not be
     * null.
     */
    @GET("v1/user/{uid}/info2")
    Observable<CommonResponse<UserInfoBean.Res>> getUserInfo(@Path("uid") String uid,
                                                             @Query("pid") String pid);


    //    getLoanRecord
    @FormUrlEncoded
    @POST("v1/loan/{uid}/record")
    Observable<CommonResponse<LoanHistoryBean.Res>> getLoanRecord(@Path("uid") String uid,
                                                                  @Field("status") String status,
                                                                  @Field("pagenumber") String pageNumber,
                                                                  @Field("pagesize") String pageSize);

    /**
     * 获取进度详情
     */
    @FormUrlEncoded
    @POST("v3/loan/{uid}/progress")
    Observable<CommonResponse<LoanProgressBean.Res>> getLoanProgress(
            @Path("uid") String uid,
            @Field("pid") String pid,
            @Field("status") String status,
            @Field("pagenumber") String pageNumber,
            @Field("pagesize") String pageSize

    );

    //* v3/loan/{uid}/apply
    @FormUrlEncoded
    @POST("v3/loan/{uid}/apply")
    Observable<CommonResponse<ApplyTimeBean>> applyLoan(
            @Path("uid") String uid,
            @Field("pid") String pid,
            @Field("preApply") String preApply,
            @Field("sdkInfo") String sdkInfo
    );

/*contractApplication*/
    @FormUrlEncoded
    @POST("v1/loan/{uid}/contract/application")
    Observable<CommonResponse<ContractApplyBean.Res>> applyContract(
            @Path("uid") String uid,
            @Field("pid") String pid,
            @Field("rateid") String rateId,
            @Field("amount") String amount,
            @Field("purpose") String purpose,
            @Field("paymentmethod") String paymentMethod,
            @Field("isRenewedLoan") String isRenewedLoan
    );

//* v1/user/{uid}/updatePassword
    @FormUrlEncoded
    @POST("v1/user/{uid}/updatePassword")
    Observable<CommonResponse<String>> updatePassword(
            @Path("uid") String uid,
            @Field("oldpassword") String oldpassword,
            @Field("newpassword") String newpassword,
            @Field("confirmpassword") String confirmpassword
    );

    //* v3/faqs/hotquestions

    @POST("v3/faqs/hotquestions")
    Observable<CommonResponse<QuestionBean>> getHotQuestions();

    //* v3/faqs/getTag
    @POST("v3/faqs/getTag")
    Observable<CommonResponse<List<String>>> getFaqTags();

    //  registerChat
    @FormUrlEncoded
    @POST("v3/faqs/Register")
    Observable<CommonResponse<RegisterChatBean>> registerChat(@Field("uid") String uid);

// complexRepay
    @FormUrlEncoded
    @POST("v1/{uid}/complexRepay/repayedList")
    Observable<CommonResponse<RepaymentHistoryBean.Response>> getRepayedHistory(@Path("uid") String uid,
                                                                                @Field("pagenumber") int pageNumber);

    /**
     * Fetches the detail of one past repayment. The request parameters are taken from a
     * caller-built map rather than fixed fields, so the map's keys must match the server's form
     * names exactly. Retrofit rejects a null map, or a map with any null key or value, with an
     * exception before anything is sent.
     */
    @FormUrlEncoded
    @POST("v1/{uid}/complexRepay/repayedDetail")
    Observable<CommonResponse<RepaymentHistoryBean.ResponseDetail>> getRepayedDetail(@Path("uid") String uid,
                                                                                     @FieldMap Map<String,String> fields);

    //getSigned
    @FormUrlEncoded
    @POST("v1/loan/{uid}/contract/signed")
    Observable<CommonResponse<String>> signContract(
            @Path("uid") String uid,
            @Field("transaction_id") String transaction_id,
            @Field("timestamp") String timestamp,
            @Field("result_code") String result_code,
            @Field("result_desc") String result_desc,
            @Field("msg_digest") String msg_digest,
            @Field("download_url") String download_url,
            @Field("viewpdf_url") String viewpdf_url,
            @Field("isRenewedLoan") String isRenewedLoan
    );

    /**
     * Submits a withdrawal on the v3 loan route using the same pid, rateid, amount, purpose and
     * paymentmethod fields as applyContract, plus the isInsurant flag. Any of these strings passed
     * as null is simply omitted from the form body.
     */
    @FormUrlEncoded
    @POST("v3/loan/{uid}/withdrawals")
    Observable<CommonResponse<String>> submitWithdrawal(
            @Path("uid") String uid,
            @Field("pid") String pid,
            @Field("rateid") String rateId,
            @Field("amount") String amount,
            @Field("purpose") String purpose,
            @Field("paymentmethod") String paymentMethod,
            @Field("isInsurant") String isInsurant
    );
    //submitRenewLoan
    @FormUrlEncoded
    @POST("v1/renewLoan/{uid}")
    Observable<CommonResponse<String>> submitRenewLoan(@Path("uid") String uid,
                                                       @Field("planIds") String planIds,
                                                       @Field("loanNo") String loanNo,
                                                       @Field("rateId") String rateId,
                                                       @Field("repayMoney") String amount,
                                                       @Field("contractId") String autoRepay,
                                                       @Field("payMoney") String paymentMethod,
                                                       @Field("purpose") String purpose,
                                                       @Field("pid") String pid);

// * v1/upload/image

    @Multipart
    @POST("v1/upload/image")
    Observable<CommonResponse<String>> uploadImage(
            @Query("type") Integer type,
            @Query("udId") String udId,
            @PartMap Map<String, RequestBody> map
    );
    /**
     * Uploads car images as a multipart request. Each map entry becomes one part whose name is the
     * map key and whose content and media type come from its RequestBody. The type value travels
     * in the query string, not as a part, unlike uploadUserImage.
     */
    @Multipart
    @POST("v1/upload/user/{uid}/carImage")
    Observable<CommonResponse<String>> uploadCarImage(
            @Path("uid") String uid,
            @Query("type") String type,
            @PartMap Map<String, RequestBody> map
    );
    /**
     * Gets the detail of one loan's repayment, keyed by loanno and pid as query parameters. The
     * Cache-Control line is a fixed request header attached to every call of this method.
     * getRenewedLoanInfo and getRenewedLoanList carry the same header.
     */
    @Headers({"Cache-Control: public, max-age=3600*24*365"})
    @GET("v1/{uid}/repay/detail")
    Observable<CommonResponse<RepaymentBean.DetailResponse>> getRepayDetail(
            @Path("uid") String uid,
            @Query("loanno") String loanno,
            @Query("pid") String pid);

    // * v1/{uid}/complexRepay/complexRemainList
    @GET("v1/{uid}/complexRepay/complexRemainList")
    Observable<CommonResponse<RepaymentBean.Res>> getRemainRepayList(
            @Path("uid") String uid,
            @Query("timerange") String timeRange,
            @Query("repaydate") String repayDate);

    /**
     * Saves the full-credit profile. The Java parameter is named udId, but it fills the {uid}
     * segment because Retrofit binds by the annotation value, not by the parameter name. Renaming
     * the parameter is harmless, while changing the annotation string breaks the route.
     */
    @FormUrlEncoded
    @POST("v1/user/{uid}/entireCreditLoan/infoRec")
    Observable<CommonResponse<String>> saveEntireCreditInfo(
            @Path("uid") String udId,
            @Field("hasmarry") String hasmarry,
            @Field("linkman1") String linkman1,
            @Field("linkman2") String linkman2,
            @Field("region") String region,
            @Field("company") String company,
            @Field("liveAddress") String liveAddress,
            @Field("industry") String industry );

    /**
     * Saves only the two emergency-contact fields, the same linkman1 and linkman2 names that
     * saveEntireCreditInfo and saveInfoRecExt also send, without the rest of the profile.
     */
    @FormUrlEncoded
    @POST("v1/user/{uid}/linkmanRec")
    Observable<CommonResponse<String>> saveLinkmanRec(@Path("uid") String uid,
                                                      @Field("linkman1") String linkman1,
                                                      @Field("linkman2") String linkman2);

    /**
     * Posts channel and registerItem to a login sub-route and returns the same LoginBean.Res type
     * as login. It carries no uid, password or code, so the server must identify the user some
     * other way than these fields.
     */
    @FormUrlEncoded
    @POST("v1/login/complement")
    Observable<CommonResponse<LoginBean.Res>> loginComplement(@Field("channel") String channel,
                                                              @Field("registerItem") String registerItem);

    //* v1/config/queryList
    @GET("v1/config/queryList")
    Observable<CommonResponse<ConfigBean>> getConfigList(@Query("name") String name);

    //* v1/app/version
    @GET("v1/app/version")
    Observable<CommonResponse<ApkUpdateBean>> getAppVersion(@Query("type") String type,
                                                            @Query("store") String store);
    //  /v1/msg/{uid}/query
    @GET("v1/msg/{uid}/query")
    Observable<CommonResponse<NewsDetailBean>> getNewsDetail(@Path("uid") String uid,
                                                             @QueryMap Map<String, String> map);

    //  /v1/msg/{uid}/read
    @FormUrlEncoded
    @POST("v1/msg/{uid}/read")
    Observable<CommonResponse<String>> markNewsRead(@Path("uid") String uid,
                                                    @Field("id") String id,
                                                    @Field("type") int type);
    //未读消息
    @GET("v1/msg/{uid}/unread2")
    Observable<CommonResponse<List<NoReadNewsBean>>> getUnreadNews(@Path("uid") String uid);

    // /v1/discover/filterByUidAndPid
    @GET("v1/discover/filterByUidAndPid")
    Observable<CommonResponse<FilterByUidAndPidBean>> filterByUidAndPid(@Query("uid") String uid,
                                                                        @Query("pid") String pid);

    // * v1/discover/queryElementDetail
    @GET("v1/discover/queryElementDetail")
    Observable<CommonResponse<HomeEmeShowBean>> getElementDetail(@Query("version") String version,
                                                                 @Query("remark") String remark,
                                                                 @Query("uid") String uid);

    /**
     * Sends user feedback with uid as a form field rather than a path segment. All image links go
     * in the single imageUrls string, so the caller joins multiple links into one value in
     * whatever format the server expects.
     */
    @FormUrlEncoded
    @POST("v1/feedback/user/add")
    Observable<CommonResponse<String>> addFeedback(@Field("uid") String uid,
                                         @Field("desc") String desc,
                                         @Field("imageUrls") String imageUrls,
                                         @Field("contact") String contact);

    /**
     * Fetches the product display attributes with a bodiless GET; it takes no arguments and
     * returns ProductShowBean in the usual envelope.
     */
    @GET("v1/config/product-show-attr")
    Observable<CommonResponse<ProductShowBean>> getProductShowAttr();

    // * v1/product/creditTag/display/list
    @GET("v1/product/creditTag/display/list")
    Observable<CommonResponse<List<IdentityUpgradeBean>>> getIdentityUpgradeList(@Query("pid") String pid,
                                                                                @Query("uid") String uid,
                                                                                @Query("index") String index);

    // /insurance
    @GET("v1/insurance")
    Observable<BaseBean> getInsurance(@Query("pid") String pid);
    // * v1/code/sms/valid
    @FormUrlEncoded
    @POST("v1/code/sms/valid")
    Observable<CommonResponse<String>> validateSmsCode(@Field("mobile") String mobile,
                                                       @Field("type") String type,
                                                       @Field("verifycode") String verifyCode);


// * v1/code/image/valid
    @FormUrlEncoded
    @POST("v1/code/image/valid")
    Observable<CommonResponse<String>> validateImageCode(@Field("imagecode") String imageCode,
                                                         @Field("identity") String identity,
                                                         @Field("type") String type);

// * v1/phone/valid
    @FormUrlEncoded
    @POST("v1/phone/valid")
    Observable<CommonResponse<String>> validatePhone(@Field("mobile") String mobile,
                                                     @Field("type") String type);
// /v1/config/simple-text-copy-writing
    @GET("v1/config/simple-text-copy-writing")
    Observable<CommonResponse<ServicePhoneBean>> getServicePhoneText();

    // * v1/user/{uid}/log/access
    @FormUrlEncoded
    @POST("v1/user/{uid}/log/access")
    Observable<CommonResponse<String>> logAccess(@Path("uid") String uid,
                                                 @FieldMap Map<String, String> map);

    /**
     * Submits real-name verification. The wire names are case-sensitive and differ from the
     * neighbouring identity calls: idcard here, idCard in compareUserInfo and idcardNumber in
     * validateIdCard. Each must stay as written for its own route.
     */
    @FormUrlEncoded
    @POST("v1/user/{uid}/realNameAuth")
    Observable<CommonResponse<String>> realNameAuth(@Path("uid") String uid,
                                                    @Field("uname") String uname,
                                                    @Field("idcard") String idcard,
                                                    @Field("pid") String pid);

    /**
     * Saves the basic profile from a caller-supplied map. The empty parentheses after FieldMap
     * mean the same as the bare annotation. The same null-key and null-value rejection applies as
     * for every FieldMap method.
     */
    @FormUrlEncoded
    @POST("v1/user/{uid}/infoRec")
    Observable<CommonResponse<String>> saveInfoRec(@Path("uid") String uid, @FieldMap() Map<String, String> map);

    /**
     * Resets a password without a uid, identifying the account by mobile. It sends the same
     * verifycode field name that registerUser and validateSmsCode use, so the code the user
     * received by SMS is what goes here.
     */
    @FormUrlEncoded
    @POST("v1/user/reset")
    Observable<CommonResponse<String>> resetPassword(@Field("mobile") String mobile,
                                                     @Field("password") String password,
                                                     @Field("verifycode") String verifyCode);
    // * v1/user/{uid}/infoRecExt
    @FormUrlEncoded
    @POST("v1/user/{uid}/infoRecExt")
    Observable<CommonResponse<String>> saveInfoRecExt(@Path("uid") String uid,
                                                      @Field("linkman1") String linkman1,
                                                      @Field("linkman2") String linkman2,
                                                      @Field("region") String region,
                                                      @Field("company") String company,
                                                      @Field("companyRegion") String companyRegion,
                                                      @Field("companyAddress") String companyAddress,
                                                      @Field("liveRegion") String liveRegion,
                                                      @Field("liveAddress") String liveAddress,
                                                      @Field("income") String income

    );
    /**
     * Computes a loan preview, and it is the richest of four methods sharing this preview route.
     * Boxed parameters (utid, dailyRate, loanMoney, termType, loanDay) are dropped from the form
     * when null. The primitive termTotal is always sent, so 0 goes out as "0". Numbers are encoded
     * through toString, so a loanMoney of 5000.0 is sent as "5000.0" and a utid of 12 as "12".
     */
    @FormUrlEncoded
    @POST("v1/loan/{uid}/preview")
    Observable<CommonResponse<LoanpreviewBean>> previewLoan(@Path("uid") String uid,
                                                            @Field("utid") Long utid,
                                                            @Field("pid") String pid,
                                                            @Field("dailyRate") Double dailyRate,
                                                            @Field("loanMoney") Double loanMoney,
                                                            @Field("termTotal") int termTotal,
                                                            @Field("paymentMethod") String paymentMethod,
                                                            @Field("termType") Integer termType,
                                                            @Field("loanDay") Integer loanDay);
    /**
     * Uses the same preview route as previewLoan but never sends utid or loanDay. It suits callers
     * with no ticket and no day-based term. The remaining fields are encoded the same way.
     */
    @FormUrlEncoded
    @POST("v1/loan/{uid}/preview")
    Observable<CommonResponse<LoanpreviewBean>> previewLoanBasic(@Path("uid") String uid,
                                                                @Field("pid") String pid,
                                                                @Field("dailyRate") Double dailyRate,
                                                                @Field("loanMoney") Double loanMoney,
                                                                @Field("termTotal") int termTotal,
                                                                @Field("paymentMethod") String paymentMethod,
                                                                @Field("termType") Integer termType);

    // 借款预览，参数以表单集合传入
    @FormUrlEncoded
    @POST("v1/loan/{uid}/preview")
    Observable<CommonResponse<LoanpreviewBean>> previewLoanWithFields(@Path("uid") String uid,
                                                                      @FieldMap Map<String, String> fields);

    // 借款预览，参数值为任意对象
    @FormUrlEncoded
    @POST("v1/loan/{uid}/preview")
    Observable<CommonResponse<LoanpreviewBean>> previewLoanWithParams(@Path("uid") String uid,
                                                                      @FieldMap Map<String, Object> params);

    // /whiteValidation
    @GET("v1/user/{uid}/whiteValidation")
    Observable<CommonResponse<WhiteBean>> getWhiteValidation(@Path("uid") String uid);


    /**
     * Requests a token from a path built only from two path segments, with no version prefix, and
     * sends GreetBean as the request body. That body needs a request converter registered on the
     * Retrofit instance. The response is GreetingBean itself, not a CommonResponse. The parameter
     * named id fills {app_name}.
     */
    @POST("{org_name}/{app_name}/token")
    Observable<GreetingBean> requestToken(@Path("org_name") String orgName,
                                          @Path("app_name") String id,
                                          @Body GreetBean bean);

    //getTicketList
    @FormUrlEncoded
    @POST("v1/ticket/user/{uid}/list")
    Observable<CommonResponse<List<TickerBean>>> getTicketList(@Path("uid") String uid,
                                                               @Field("type") int type,
                                                               @Field("mark") String mark,
                                                               @Field("isOutDate") String isOutDate);
    /**
     * Asks for the amount due for the given payItems string, the same field name doRepay sends.
     * This lets the same string be used to show the total before paying.
     */
    @FormUrlEncoded
    @POST("v1/{uid}/complexRepay/queryRepayMoney")
    Observable<CommonResponse<RepayMoneyBean>> queryRepayMoney(
            @Path("uid") String uid,
            @Field("payItems") String payItems

    );
    /**
     * Loads the repayment plan list from a map of form fields. The map's keys become the parameter
     * names sent to the server unchanged.
     */
    @FormUrlEncoded
    @POST("v1/{uid}/complexRepay/repayplanList")
    Observable<CommonResponse<RepayPlanList>> getRepayPlanList(
            @Path("uid") String uid,
            @FieldMap  Map<String, String> fields
    );
    /**
     * Applies a ticket to a loan. utid is a String here but a Long in previewLoan; both reach the
     * server as decimal text, so a caller holding a long converts it with String.valueOf.
     */
    @FormUrlEncoded
    @POST("v1/ticket/user/{uid}/use")
    Observable<CommonResponse<String>> useTicket(
            @Path("uid") String uid,
            @Field("pid") String pid,
            @Field("loanNo") String loanNo,
            @Field("utid") String utid
    );
    //ruleInvocationd
    @FormUrlEncoded
    @POST("v1/rule/invocation/{uid}/list")
    Observable<CommonResponse<RuleBean>> getRuleList(
            @Path("uid") String uid,
            @Field("invokeType") Integer invokeType
    );
    // * v1/rule/invocation/{uid}/add
    @FormUrlEncoded
    @POST("v1/rule/invocation/{uid}/add")
    Observable<CommonResponse<String>> addRuleInvocation(
            @Path("uid") String uid,
            @Field("invokeType") Integer invokeType,//类型
            @Field("status") Integer status
    );

//    上传银行卡
    @FormUrlEncoded
    @POST("v1/creditCard/user/{uid}/add")
    Observable<CommonResponse<CreditCardBean>> addCreditCard(
            @Path("uid") String uid,
            @Field("bankNo") String bankNo,
            @Field("mobile") String mobile,
            @Field("uname") String uname
    );
    /**
     * Requests a credit-limit increase quote. creditFrom is optional on the wire, because a null
     * Integer drops the field. The result type is PromoteAmounttBean, spelled as it stands.
     */
    @FormUrlEncoded
    @POST("v1/loan/{uid}/upLimit")
    Observable<CommonResponse<PromoteAmounttBean>> getPromoteAmount(
            @Path("uid") String uid,
            @Field("creditFrom") Integer creditFrom
    );

    /**
     * Looks up a withholding order by transOrderNo and returns the server's raw string payload
     * inside the envelope.
     */
    @FormUrlEncoded
    @POST("v1/{uid}/withhold/queryByOrderNO")
    Observable<CommonResponse<String>> queryWithholdOrder(@Path("uid") String uid,
                                                          @Field("transOrderNo") String transOrderNo);





    /**
     * Pages through the lender transfer log of one loan. The paging values are boxed, so passing
     * null for either omits it. Compare getLoanRecord, which sends the same pagenumber and
     * pagesize names as strings.
     */
    @FormUrlEncoded
    @POST("v1/loan/{uid}/lender/transferlogs")
    Observable<CommonResponse<List<ChangeRecordBean> >> getTransferLogs(
            @Path("uid") String uid,
            @Field("loanNo") String loanNo,
            @Field("pagenumber") Integer pagenumber,
            @Field("pagesize") Integer pagesize
    );

    //获取广告位
    @GET("v1/banner/query")
    Observable<CommonResponse<BannerBean>> getBanners(@Query("place") String place);


    /**
     * Reads the credit available to the user for one product on the v3 credit route.
     */
    @GET("v3/credit/{uid}/available")
    Observable<CommonResponse<CreditAvailableBean.Res>> getCreditAvailable(@Path("uid") String uid,
                                                                           @Query("pid") String pid);
    /**
     * Reads authentication status for one product. Like getCreditAvailable, a null pid drops the
     * query parameter.
     */
    @GET("v3/user/{uid}/authStatus")
    Observable<CommonResponse<AuthStatusBean>> getAuthStatus(@Path("uid") String uid,
                                                             @Query("pid") String pid);

    /**
     * A POST with no body annotation or form fields. Retrofit sends an empty request body, so only
     * the uid in the path reaches the server.
     */
    @POST("v1/carloan/{uid}/ruleValidate")
    Observable<CommonResponse<String>> validateRule(@Path("uid") String uid);

    /**
     * Another bodiless POST keyed only by uid. It returns a CountInAudit model instead of a plain
     * string.
     */
    @POST("v1/carloan/{uid}/countInAudit")
    Observable<CommonResponse<CountInAudit>> getCountInAudit(@Path("uid") String uid);

    //获取公司的一些信息根据公司的name
    @GET("tianyan/{uid}/v1/name")
    Observable<CommonResponse<List<CompanyBean>>> searchCompanyByName(@Path("uid") String uid,
                                                                      @Query("name") String name);

    // * tianyan/{uid}/v1/industry
    @GET("tianyan/{uid}/v1/industry")
    Observable<CommonResponse<String>> getCompanyIndustry(@Path("uid") String uid,
                                                          @Query("companyId") String companyId);


    // 获取服务器时间
    @GET("v1/system/time")
    Observable<CommonResponse<ServicerTimeBean>> getServerTime();


    //  getTicketTypeCount
    @POST("v1/ticket/user/{uid}/queryTypeCount")
    Observable<CommonResponse<List<ConcessionBean>>> getTicketTypeCount(@Path("uid") String uid);

    //getValidTickets

    @FormUrlEncoded
    @POST("v1/ticket/user/{uid}/queryValidTickets")
    Observable<CommonResponse<List<TickerBean>>> getValidTickets(
            @Path("uid") String uid,
            @Field("pid") String pid
            , @Field("type") String type
    );


    /**
     * Reads deposit information for the user with a GET keyed only by the path uid.
     */
    @GET("v1/bank/{uid}/deposit")
    Observable<CommonResponse<DepositBean>> getDeposit(@Path("uid") String uid);


    /**
     * Loads one car-loan record by loanNo, sent as a form field. The result is wrapped in
     * BorrowInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/carloan/{uid}/queryLoanInfo")
    Observable<CommonResponse<BorrowInfoBean>> getBorrowInfo(@Path("uid") String uid,
                                                             @Field("loanNo") String loanNo);
    /**
     * Checks the user's bank card. The sure value goes in the query string, so a null drops it
     * from the URL.
     */
    @GET("v1/bank/{uid}/checkBankCard")
    Observable<CommonResponse<BankCardBean>> checkBankCard(@Path("uid") String uid,
                                                             @Query("sure") String sure);

    //    保险信息
    @GET("v1/insurance/info")
    Observable<CommonResponse<InsuranceInfoBean>> getInsuranceInfo();



    /**
     * Annotation order does not matter to Retrofit. The header listed after GET here applies
     * exactly as it does on the methods that list it first.
     */
    @GET("v1/renewLoan/{uid}/getRenewedLoanList")
    @Headers({"Cache-Control: public, max-age=3600*24*365"})
    Observable<CommonResponse<RenewedLoanListBean>> getRenewedLoanList(@Path("uid") String uid);

    //getTenantWelcome


    @GET("v1/tenantapi/welcome")
    Observable<String> getTenantWelcome(
            @Query("tenantId") String tenantId,
            @Query("orgName") String orgName,
            @Query("appName") String appName,
            @Query("userName") String userName,
            @Query("token") String token);


   //v1/{uid}/credit/upIdentity/hasDataInDB
    @GET("v1/{uid}/credit/upIdentity/hasDataInDB")

    Observable<CommonResponse<Integer>> hasDataInDB(
            @Path("uid") String uid,
            @Query("creditType") String creditType,
            @Query("accountKey") String accountKey);

    //getAuthNotify
    @GET("v1/user/{uid}/authNotify")
    Observable<CommonResponse<String>> getAuthNotify(@Path("uid") String uid,
                                                     @Query("type") String type,
                                                     @Query("pid") String pid,
                                                     @Query("version") String version,
                                                     @Query("accountKey") String accountKey);

    //uploadIdCard

    /**
     * 身份证识别
     * @param uid
     * @param pid
     * @param version
     * @param map
     * @return
     */
    @Multipart
    @POST("v1/upload/user/{uid}/idcard")
    Observable<CommonResponse<UploadIdCardBean>> uploadIdCard(
            @Path("uid") String uid,
            @Query("pid") String pid,
            @Query("version") String version,
            @PartMap Map<String, RequestBody> map
    );

    /**
     * Uploads a user image as multipart. Here type is a separate part named "type" rather than a
     * query parameter, so a non-RequestBody Integer must go through the Retrofit instance's
     * request-body converter. The map supplies the remaining parts by name.
     */
    @Multipart
    @POST("v1/upload/user/{uid}/image")
    Observable<CommonResponse<String>> uploadUserImage(@Path("uid") String uid,@Part("type")Integer type,@PartMap Map<String, RequestBody> map);


    //getCodeImage
    @GET("v1/code/image")
    Observable<CommonResponse<CodeImageBean.Res>> getCodeImage(
            @Query("identity") String identity,
            @Query("type") String type
    );

    /**
     * Checks whether the credit car information is complete. The parameter named standardImageStr
     * is bound to the taskId query key, so the value sent is whatever the caller passes under that
     * name.
     */
    @GET("v3/cyberbank/{uid}/creditCarInfoIsFull")
    Observable<CommonResponse<String>> checkCreditCarInfoFull(
            @Path("uid") String uid,
            @Query("taskId") String standardImageStr);

    //getCarrierLink
    @GET("v1/credit/{uid}/carrierLink")
    Observable<CommonResponse<String>> getCarrierLink(@Path("uid") String uid);

    // * v1/credit/{uid}/loanCheckValid
    @GET("v1/credit/{uid}/loanCheckValid")
    Observable<CommonResponse<Integer>> checkLoanValid(@Path("uid") String uid);

    /**
     * Requests a payment order for a total amount. The amount goes as a string so the caller
     * decides its formatting, and the response is an OrderInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/{uid}/withhold/payByZFB")
    Observable<CommonResponse<OrderInfoBean>> payByAlipay(@Path("uid") String uid,
                                                          @Field("totalMoney") String totalMoney);


    /**
     * Fetches protocol-deduction request data from a path that has no uid and puts the version
     * segment last. Its response model, SignUrlBeanForLoan, differs from getProtocolDeductData's
     * SignUrlBean.
     */
    @GET("loan/protocolDeductRequestData/v1")
    Observable<CommonResponse<SignUrlBeanForLoan>> getProtocolDeductRequestData();


    /**
     * Uploads the contact book as one form field. The whole book is serialized by the caller into
     * a single string, and the server receives it as one url-encoded value.
     */
    @FormUrlEncoded
    @POST("v1/upload/user/phonebook")
    Observable<CommonResponse<String>> uploadPhoneBook(
            @Field("uid") String uid,
            @Field("book") String book);


    /**
     * Requests a car valuation. registerDate is bound to the rTime field. The BigDecimal price is
     * encoded by toString, so a value of 123.450 is sent as "123.450" with its scale intact. The
     * boxed distance and color are omitted when null.
     */
    @FormUrlEncoded
    @POST("v1/carloan/{uid}/valuate")
    Observable<CommonResponse<EvaluateBean>> valuateCar(
            @Path("uid") String uid,
            @Field("vinCode") String vinCode,
            @Field("distance") Double distance,
            @Field("color") Integer color,
            @Field("rTime") String registerDate ,
            @Field("price")BigDecimal price ,
            @Field("model") String model,
            @Field("modelName") String modelName,
            @Field("colorName") String colorName);

    // * v1/carloan/{uid}/vinInLoan
    @FormUrlEncoded
    @POST("v1/carloan/{uid}/vinInLoan")
    Observable<CommonResponse<String>> checkVinInLoan(@Path("uid") String uid,
                                                      @Field("vin") String vin);

    /**
     * Submits a car-loan application from a form map. updateCarLoanInfo posts to a sibling route
     * in the same map form, so the two can share map-building code.
     */
    @FormUrlEncoded
    @POST("v1/carloan/{uid}/loanApply2")
    Observable<CommonResponse<String>> applyCarLoan(@Path("uid")String uid,
                                                               @FieldMap Map<String, String> map);

    // * v1/carloan/{uid}/updateLoanInfo2
    @FormUrlEncoded
    @POST("v1/carloan/{uid}/updateLoanInfo2")
    Observable<CommonResponse<String>> updateCarLoanInfo(@Path("uid") String uid,
                                                         @FieldMap Map<String, String> map);

    // * v1/upload/user/{uid}/android/compareImage

    @FormUrlEncoded
    @POST("v1/upload/user/{uid}/android/compareImage")
    Observable<CommonResponse<String>> compareFaceImage(
            @Path("uid") String udId,
            @Field("delta") String delta,
            @Field("businessType") String businessType,
            @Field("pid") String pid,
            @Field("imageBest") String imageBest,
            @Field("imageEnv") String imageEnv,
            @Field("imageAction1") String imageAction1,
            @Field("imageAction2") String imageAction2,
            @Field("imageAction3") String imageAction3,
            @Field("version") String version);

//  *cyberbank/{uid}/addCyberBanckCreditFailTimes
    @GET("v3/cyberbank/{uid}/addCyberBanckCreditFailTimes")
    Observable<CommonResponse<String>> addCyberBankCreditFailTimes(
            @Path("uid") String uid);

    /**
     * Reads the credit attempt count that addCyberBankCreditFailTimes increments. The counter name
     * comes back as a plain string payload.
     */
    @GET("v3/cyberbank/{uid}/queryCyberBanckCreditTimes")
    Observable<CommonResponse<String>> getCyberBankCreditTimes(
            @Path("uid") String uid);

    // * v1/upload/user/seat
    @FormUrlEncoded

    @POST("v1/upload/user/seat")
    Observable<CommonResponse<String>> uploadSeat(@FieldMap Map<String, String> map);


    /**
     * Checks whether protocol deduction has been signed. The productId parameter is bound to the
     * pid query key.
     */
    @GET("loan/protocolDeductSignCheck/v1")
    Observable<CommonResponse<String>> checkProtocolDeductSign(@Query("pid") String productId);

    // * v1/{uid}/complexRepay/protocalDeductRequestData
    @GET("v1/{uid}/complexRepay/protocalDeductRequestData")
    Observable<CommonResponse<SignUrlBean>> getProtocolDeductData(
            @Path("uid") String uid);

    /**
     * Has an absolute URL in its annotation, so Retrofit ignores the configured base URL for this
     * call. pm is the only parameter and is query-encoded.
     */
    @GET("http://collector-cn.example/s/1")
    Observable<CommonResponse<String>> reportInfoCollectAlt(
            @Query("pm") String pm);
    /**
     * Uses an absolute URL like reportInfoCollectAlt, differing in host and in the trailing slash.
     * Both return the usual envelope around a string.
     */
    @GET("http://collector.example/s/1/")
    Observable<CommonResponse<String>> reportInfoCollect(
            @Query("pm") String pm);


    /**
     * Sends a free-text question with a session id and returns an Answer. updateQuestionBySession
     * reuses the same sessionId field name for the same conversation.
     */
    @FormUrlEncoded
    @POST("v3/faqs/newunit")
    Observable<CommonResponse<Answer>> askFaq(
            @Field("query") String query,
            @Field("sessionId") String sessionId);

    /**
     * Posts only the session id, so the server must locate the stored question from that session.
     */
    @FormUrlEncoded
    @POST("v3/faqs/updateQuesBySession")

    Observable<CommonResponse<String>> updateQuestionBySession(

            @Field("sessionId") String sessionId
    );

    /**
     * Posts a single que field holding the question text. Unlike updateQuestionBySession, it is
     * not tied to a session.
     */
    @FormUrlEncoded
    @POST("v3/faqs/updateQues")

    Observable<CommonResponse<String>> updateQuestion(

            @Field("que") String que
    );

    /**
     * The query key is sent exactly as written, with its hyphen and capitals, since query names
     * are not rewritten. A null Identity drops the parameter, leaving a bare request.
     */
    @GET("v1/keys")
    Observable<CommonResponse<KeyBean.Res>> getKeys(@Query("Keys-Identity") String Identity);

    /**
     * Reaches the same keys route as getKeys and adds a temp query parameter. With temp null, the
     * request matches getKeys exactly.
     */
    @GET("v1/keys")
    Observable<CommonResponse<KeyBean.Res>> getKeysWithTemp(@Query("temp") String temp,
                                                            @Query("Keys-Identity") String Identity);


    /**
     * Hands the server a carrier task id for the user. checkCreditCarInfoFull also sends a taskId
     * key, but on a different route.
     */
    @FormUrlEncoded
    @POST("v1/credit/{uid}/uploadCarrierTask")
    Observable<CommonResponse<String>> uploadCarrierTask(@Path("uid") String uid,
                                                         @Field("taskId") String taskId);



    /**
     * Performs the repayment. The udId parameter fills {uid}, and payItems is the same string
     * passed to queryRepayMoney. overMoney and utid are strings, so null values are omitted from
     * the form.
     */
    @FormUrlEncoded
    @POST("v1/{uid}/complexRepay/doRepay")
    Observable<CommonResponse<String>> doRepay(
            @Path("uid") String udId,
            @Field("payItems") String payItems,
            @Field("overMoney") String overMoney,
            @Field("utid") String utid

    );


    /**
     * Posts the user's name and ID number to the zmlink route as form fields. postZhimaLink
     * reaches the same path with no body.
     */
    @FormUrlEncoded
    @POST("v1/credit/{uid}/zmlink")
    Observable<CommonResponse<String>> linkZhimaCredit(
            @Path("uid")String uid,
            @Field("uname") String uname,
            @Field("idcard") String idcard
    );

    /**
    Zmpost
     */

    @POST("v1/credit/{uid}/zmlink")
    Observable<CommonResponse<String>> postZhimaLink(
            @Path("uid")String uid
    );
}
