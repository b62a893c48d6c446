/*
 * Builds Retrofit service proxies and the OkHttpClient they use, from the current NetConfig.
 * createService caches one proxy per interface name in each helper instance. On a miss,
 * buildService resolves the base URL and reuses the shared Retrofit when its base URL matches.
 * Otherwise it rebuilds the shared OkHttpClient and a new shared Retrofit. The Retrofit, client
 * and 40 MB disk cache are static, so all instances share them and each rebuild replaces them for
 * later calls. Proxies already created keep the Retrofit they were built with.
 */
package com.telvovan.base.architecture.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvovan.base.architecture.utils.ApplicationUtils;
import com.telvovan.base.architecture.utils.WFileUtil;
import com.tortevex.corelib.net.HttpLogInterceptor;
import com.telvovan.networklib.cache.CookieCacheImpl;
import com.telvovan.networklib.cookie.NovateCookieManager;
import com.telvovan.networklib.cookie.SharedPrefsCookiePersistor;
import com.telvovan.networklib.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/****************************************
 * 功能说明:Http请求的相关封装，Cookie区的处理
 *
 *
 */

public class WDHttpHelper implements IHttpHelper {
    public Context context;
    /**
     * Defaults apply until setNetConfig replaces this; a change affects only clients and Retrofits
     * built afterwards.
     */
    private NetConfig netConfig = new NetConfig();

    private static final String TAG = WDHttpHelper.class.getSimpleName();
    private static Retrofit sharedRetrofit = null;

    private static OkHttpClient sharedHttpClient = null;
    private static Cache sharedCache = null;
    /**
     * Keyed by the interface's fully qualified name; setNetConfig does not clear it, so cached
     * proxies keep their earlier configuration.
     */
    private HashMap<String, Object> serviceCache = new HashMap<>();

    public WDHttpHelper(Context context) {
        this.context = context;
    }

    public void setNetConfig(NetConfig netConfig) {
        this.netConfig = netConfig;
    }

    /**
     * 构建Service接口*
     */
    public <S> S createService(Class<S> serviceClass) {
        S service = null;
        if (serviceCache.containsKey(serviceClass.getName())) {
            service = (S) serviceCache.get(serviceClass.getName());
        } else {
            // An uncached service that needs a new Retrofit builds a fresh OkHttpClient, which also
            // replaces the shared client.
            service = createDefaultService(serviceClass);
            serviceCache.put(serviceClass.getName(), service);
        }

        return service;
    }

    private <S> S createDefaultService(Class<S> serviceClass) {
        return buildService(serviceClass);
    }

    private <S> S buildService(Class<S> serviceClass) {

        String baseUrl = netConfig.baseUrl;
        if (netConfig.fetchBaseUrlFromService) {
            try {
                // getField finds only public fields, including interface constants; for a static
                // field, Field.get ignores the object it is given.
                Field f = serviceClass.getField("baseURL");
                baseUrl = (String) f.get(serviceClass);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                // A missing or inaccessible field falls back to the configured baseUrl.
                baseUrl = netConfig.baseUrl;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                baseUrl = netConfig.baseUrl;
            }

            // This check runs only when fetching from the service; otherwise the configured
            // baseUrl is passed on unchecked.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new RuntimeException("baseUrl is null .please init by apiService field BaseUrl");
            }
        }

        // Reuse needs the stored URL's string form to equal baseUrl exactly; any difference builds
        // a new client and a new Retrofit.
        if (sharedRetrofit != null && sharedRetrofit.baseUrl().toString().equals(baseUrl)) {
            return sharedRetrofit.create(serviceClass);
        } else {
            // createOkHttpClient assigns sharedHttpClient, which createRetrofit then picks up
            // because it is non-null.
            createOkHttpClient();
            return this.createRetrofit(baseUrl).create(serviceClass);
        }
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Builds the client lazily on first use; a later cache miss in createService may replace
        // it.
        return sharedHttpClient != null ? sharedHttpClient : createOkHttpClient();
    }

    private Gson gson;

    public Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .create();
        }
        return gson;
    }


    /**
     * 创建Retrofit
     *
     * @param baseUrl Base url of the REST.
     */
    public Retrofit createRetrofit(String baseUrl) {

        if (gson == null) {
            gson = getGson();
        }

        if (sharedHttpClient == null) {
            sharedHttpClient = createOkHttpClient();
        }

        //构建Retrofit
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(sharedHttpClient);

        // These go before the Gson converter so Retrofit tries them first; Gson accepts any type,
        // so converters placed after it would not be reached.
        if (netConfig.converterFactories != null) {
            for (int i = 0; i < netConfig.converterFactories.length; i++) {
                builder.addConverterFactory(netConfig.converterFactories[i]);//数据解析
            }
        }
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        if (netConfig.rxJavaAdapterEnabled) {
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        }

        // Overwrites the static Retrofit, so the next buildService compares against this base URL.
        sharedRetrofit = builder.build();
        return sharedRetrofit;

    }


    /**
     * @Description: 创建OkHttp
     */
    public OkHttpClient createOkHttpClient() {
        // The static Cache is created once per process, so later instances keep the directory
        // taken from the first instance's context.
        File cacheFile = new File(WFileUtil.getAppDir(context), "Cache");
        if (sharedCache == null) {
            // 1024 * 1024 * 40 = 41,943,040 bytes.
            sharedCache = new Cache(WFileUtil.ensureDir(cacheFile), 1024 * 1024 * 40);//40Mb
        }
        Cache cache = sharedCache;
        HttpCodeInterceptor mInterceptor = new HttpCodeInterceptor();

        // Interceptors run in the order added: the connectivity check, then the status check, then
        // NetConfig.interceptors, then logging in debug builds. Because HttpCodeInterceptor sits
        // outside the later ones, it checks the response after they return. A timeout of 0 becomes
        // 15 seconds, and the write timeout is fixed at 15. Without a cookieJar, each client gets
        // a new NovateCookieManager backed by shared preferences.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(createNetworkInterceptor())
                .addInterceptor(mInterceptor)
                .connectTimeout(netConfig.connectTimeout != 0 ? netConfig.connectTimeout : 15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(netConfig.readTimeout != 0 ? netConfig.readTimeout : 15, TimeUnit.SECONDS)
                //设置保存cookie的处理器
                .cookieJar(netConfig.cookieJar != null ? netConfig.cookieJar : new NovateCookieManager(new CookieCacheImpl(), new SharedPrefsCookiePersistor(context)));

        // Runs after the defaults are set, so it can override the timeouts or the cookie jar
        // chosen above.
        if (netConfig.httpsCall != null) {
            netConfig.httpsCall.configure(builder);
        }

        if (netConfig.interceptors != null) {
            for (int i = 0; i < netConfig.interceptors.length; i++) {
                builder.addInterceptor(netConfig.interceptors[i]);
            }
        }

        // Added last, so it is the innermost application interceptor and logs what the others pass
        // on.
        if (ApplicationUtils.isDebug()) {
            HttpLogInterceptor httpLoggingInterceptor = new HttpLogInterceptor();
            httpLoggingInterceptor.setLevel(netConfig.logLevel);
            builder.addInterceptor(httpLoggingInterceptor);

        }

        sharedHttpClient = builder.build();
        return sharedHttpClient;
    }


    /**
     * 创建网络检查拦截器，无网络时抛出ConnectException
     */
    private Interceptor createNetworkInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Checked before proceeding, so an offline device fails at once with
                // ConnectException, which ApiException maps to CONNECT_ERROR (7002).
                if (!NetworkUtil.isNetworkConnected(context.getApplicationContext())) {
                    //网络是否连接
                    throw new ConnectException();
                }

                Request request = chain.request();
                Response response = chain.proceed(request);
                return response;
            }
        };
    }

}
