/*
 * Builds a Retrofit instance on top of an OkHttpClient that has request-header, logging and
 * offline-cache interceptors, a shared disk cache and 20-second timeouts. Each constructor first
 * asks the NetSecurity singleton to prepare device data and stores the resulting tag/sign pair in
 * the static deviceMac, which the header interceptor reads when each request is sent. The
 * one-argument constructor attaches the full device and authorization header set. The two-argument
 * constructor attaches only a JSON Content-Type header and never reads its second argument.
 * Callers get service proxies through create.
 */
package com.tortevex.corelib.net;

import android.content.Context;
import android.os.Build;

import com.tortevex.corelib.utils.CUtils;
import com.tortevex.corelib.utils.LogUtil;
import com.tortevex.corelib.utils.StorageUtils;
import com.tortevex.corelib.utils.ToolUtils;
import com.tortevex.resourcelib.utils.StaticParams;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * client 配置
 *
 * 1.配置日志拦截器
 * 2.配置缓存拦截器 硬盘缓存
 * 3.配置client
 * 4.配置retrofit
 */

public class AppClient {
    /**
     * Static, so every constructor overwrites it and all clients using the header interceptor send
     * whatever the most recent constructor produced; format is "tag=<tag>;sign=<sign>".
     */
    private static String deviceMac = "";
    private Retrofit retrofit;
    private static final int TIMEOUT_SECONDS = 20;
    /**
     * One cache shared by every AppClient, created lazily through httpCache.
     */
    private static Cache sHttpCache;

    /**
     * Synchronized so concurrent first calls still create a single Cache instance.
     */
    private static synchronized Cache httpCache() {
        if (sHttpCache == null) {
            // Size limit is 1024 × 1024 × 10 = 10,485,760 bytes (10 MiB), stored in an "httpCache"
            // folder under the app cache directory.
            sHttpCache = new Cache(new File(StorageUtils.getCacheDirectory(CUtils.getContext()), "httpCache"), 1024 * 1024 * 10);
        }
        return sHttpCache;
    }

    public AppClient(String mBaseUrl) {
        NetSecurity netSecurity = NetSecurity.getInstance(CUtils.getContext());
        // The encode step runs before the tag and sign getters are read, which follows the order
        // NetSecurity's own comments describe.
        netSecurity.encodeAccessTokenBefore();
        deviceMac = "tag=" + netSecurity.getAccessTokenTag() + ";sign=" + netSecurity.getAccessTokenSign();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the logger and the cache
        // interceptor see the request with these headers already attached.
        builder.addInterceptor(headerInterceptor());
        builder.addInterceptor(logInterceptor());
        // Runs before the cache set on the next line, so in offline mode the FORCE_CACHE directive
        // is already on the request when the cache handles it.
        builder.addInterceptor(cacheInterceptor(CUtils.getContext()));
        builder.cache(httpCache());
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        Retrofit.Builder build = new Retrofit.Builder();
        // Retrofit tries converter factories in the order they are added, so the string factory is
        // consulted before Gson.
        build.baseUrl(mBaseUrl)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())//配置json解析器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//配置Rxjava
                .client(builder.build());
        retrofit = build.build();
    }

    public AppClient(String mBaseUrl, String mApkUrl) {
        NetSecurity netSecurity = NetSecurity.getInstance(CUtils.getContext());
        netSecurity.encodeAccessTokenBefore();
        deviceMac = "tag=" + netSecurity.getAccessTokenTag() + ";sign=" + netSecurity.getAccessTokenSign();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Adds only a Content-Type header: no device, channel, identity or authorization headers
        // are sent by clients built this way, although deviceMac is still refreshed above.
        builder.addInterceptor(contentTypeInterceptor());
        builder.addInterceptor(logInterceptor());//配置拦截器 公共参数，日志输出，
        builder.addInterceptor(cacheInterceptor(CUtils.getContext()));
        builder.cache(httpCache());
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        Retrofit.Builder build = new Retrofit.Builder();
        build.baseUrl(mBaseUrl)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())//配置json解析器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//配置Rxjava
                .client(builder.build());
        retrofit = build.build();
    }


    /**
     * 获取当前的apiServer
     *
     * @return apiserver
     */
    public <T> T create(final Class<T> service) {
        // retrofit is set by both constructors, so this works on any constructed client; each call
        // builds a proxy for the given interface.
        return retrofit.create(service);
    }

    private static Interceptor headerInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader(HttpConstant.Header.ACCEPT, HttpConstant.Header.APPLICATION_JSON) // json
                        .addHeader(HttpConstant.Header.DEVICE, HttpConstant.DevicesType.ANDROID)//设备类型(0、Android，1、IOS）
                        .addHeader(HttpConstant.Header.DEVICE_ID, Build.MODEL)//设备型号
                        .addHeader(HttpConstant.Header.DEVICE_MAC, deviceMac)//加密设备信息
                        .addHeader(HttpConstant.Header.CHANNEL, "8")//渠道编号(默认指定为8)
                        .addHeader(HttpConstant.Header.DEVICE_VERSION, StaticParams.deviceVersion);//手机系统版本
                // Identity and auth headers are left out while their values are the empty string,
                // so requests made before those values are set carry no key or token headers.
                if (!"".equals(StaticParams.identity)) {
                    builder.addHeader(HttpConstant.Header.KEYS_IDENTITY, StaticParams.identity);//标记密钥
                }
                if (!"".equals(StaticParams.auth)) {
                    builder.addHeader(HttpConstant.Header.AUTHORIZATION, StaticParams.auth);//用户授权标志
                }
                Request request = builder.build();
                return chain.proceed(request);
            }
        };
    }

    /**
     * HttpLogInterceptor only checks whether the level is NONE, so at BASIC it still logs
     * plaintext, unencoded request and response bodies; network failures reach LogUtil as warnings
     * containing only the exception message.
     */
    private static HttpLogInterceptor logInterceptor() {
        HttpLogInterceptor httpLoggingInterceptor = new HttpLogInterceptor(new HttpLogInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.logObject(message);
            }

            @Override
            public void logError(Exception error) {
                LogUtil.logWarning(error.getMessage());
            }
        });
        httpLoggingInterceptor.setLevel(HttpLogInterceptor.Level.BASIC);//包含请求信息和响应数据两者
        return httpLoggingInterceptor;
    }


    /**
     * When offline, the request is rewritten to FORCE_CACHE, so OkHttp answers only from the disk
     * cache and returns a 504 error if nothing is cached. The response's Cache-Control header is
     * then rewritten either way.
     */
    private static Interceptor cacheInterceptor(final Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if (!ToolUtils.isNetworkConnected(context)) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response originalResponse = chain.proceed(request);
                Response response;
                // Connectivity is checked again here rather than reused from above, so the branch
                // follows the state after the response arrives.
                if (ToolUtils.isNetworkConnected(context)) {
                    //有网络时 沿用请求的缓存策略
                    String cacheControl = request.cacheControl().toString();
                    response = originalResponse.newBuilder()
                            .header("Cache-Control", cacheControl)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    //无网络时，设置超时为4周
                    response = originalResponse.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };
    }

    private static Interceptor contentTypeInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // addHeader appends, so a request that already carries a Content-Type header ends
                // up with two of them.
                builder.addHeader("Content-Type", "application/json");
                Request request = builder.build();
                return chain.proceed(request);
            }
        };
    }

}
