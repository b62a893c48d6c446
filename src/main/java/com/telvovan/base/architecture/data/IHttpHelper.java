/*
 * Contract for a helper that builds Retrofit service proxies and exposes the OkHttpClient behind
 * them. NetConfig holds the settings and is passed in through setNetConfig. Each of its setters
 * assigns one field and returns the same instance, so calls can be chained. HttpsCall lets callers
 * adjust the OkHttpClient.Builder before it is built.
 */
package com.telvovan.base.architecture.data;

import com.tortevex.corelib.net.HttpLogInterceptor;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

public interface IHttpHelper {

    /**
     * Receives the client builder after the default settings are applied, so callers can add or
     * override options such as TLS.
     */
    public static interface HttpsCall {
        void configure(OkHttpClient.Builder builder);
    }

    void setNetConfig(NetConfig netConfig);

    /**
     * 构建Service接口
     */
    <S> S createService(Class<S> serviceClass);

    /**
     * @Description: 获取OkHttp
     */
    OkHttpClient getOkHttpClient();

    public static class NetConfig {
        /**
         * Zero leaves the choice to the implementation; WDHttpHelper treats 0 as 15 seconds for
         * both timeouts.
         */
        public long connectTimeout;
        public long readTimeout;
        public CookieJar cookieJar;
        public HttpsCall httpsCall;
        public HttpLogInterceptor.Level logLevel;
        /**
         * WDHttpHelper adds these before its built-in Gson converter, so Retrofit consults them
         * first.
         */
        public Converter.Factory[] converterFactories;//内置Gson Converter,可传入新的实现对api接口调用，转化为java结构体
        public boolean rxJavaAdapterEnabled = true;//内置Rxjava adapter,将接口以rxjava方式实现
        public String baseUrl = ""; //基本URL
        /**
         * When true, WDHttpHelper reads the service interface's public static baseURL field and
         * uses baseUrl only if that field is missing or inaccessible.
         */
        public boolean fetchBaseUrlFromService = true;//优先从service类中fetch baseUrl.
        /**
         * Null means no extra interceptors; WDHttpHelper adds them after its own checks.
         */
        public Interceptor[] interceptors;
        public boolean retryEnabled;


        /**
         * Only logLevel gets a non-default value here; the timeouts start at 0, and the arrays,
         * cookieJar and httpsCall start as null.
         */
        public NetConfig() {
            logLevel = HttpLogInterceptor.Level.BASIC;
        }

        public NetConfig setInterceptors(Interceptor[] interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public NetConfig setConverterFactories(Converter.Factory[] converterFactories) {
            this.converterFactories = converterFactories;
            return this;
        }

        public NetConfig setFetchBaseUrlFromService(boolean fetchBaseUrlFromService) {
            this.fetchBaseUrlFromService = fetchBaseUrlFromService;
            return this;
        }

        public NetConfig setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }


        public NetConfig setCookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }


        public NetConfig setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public NetConfig setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public NetConfig setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public NetConfig setRxJavaAdapterEnabled(boolean rxJavaAdapterEnabled) {
            this.rxJavaAdapterEnabled = rxJavaAdapterEnabled;
            return this;
        }


        public NetConfig setHttpsCall(HttpsCall httpsCall) {
            this.httpsCall = httpsCall;
            return this;
        }

        public NetConfig setLogLevel(HttpLogInterceptor.Level logLevel) {
            this.logLevel = logLevel;
            return this;
        }


    }
}
