/*
 * OkHttp interceptor that lets the request proceed, then turns any response with a non-2xx status
 * into a ServerException carrying that status.
 */
package com.telvovan.base.architecture.data;

import com.telvovan.networklib.exception.ServerException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 响应码非成功时抛出ServerException
 */

public class HttpCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        this.checkResponse(response);

        return response;
    }


    /**
     * 检查Response
     */
    private void checkResponse(Response response) {
        if (!response.isSuccessful()) {
            /************处理错误的情况***************/
            response.close();
            throw new ServerException(response.code(), "服务器异常(" + response.code() + ")");
        }
    }
}
