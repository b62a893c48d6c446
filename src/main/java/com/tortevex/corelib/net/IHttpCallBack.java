package com.tortevex.corelib.net;

/**
 * 互联网请求回调
 *  @param <T> 模型对象
 * */

public interface IHttpCallBack<T> {

    void onSuccess(T obj);
    /**
     * r carries the result code as a string, in the same form as
     * HttpConstant.ResponseCode.SUCCESS.
     */
    void onFail(String r, String msg);

}
