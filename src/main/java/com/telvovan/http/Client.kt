/*
 * Builds two Retrofit ApiService instances that share an OkHttp client from ApiHelper, RxJava call
 * adapters and Gson converters, and differ only in base URL. Each base URL is read from default
 * shared preferences once, when init runs, so changing a setting takes effect only on the next
 * init call. Init must run before either service is read.
 */
package com.telvovan.http

import android.content.Context
import android.preference.PreferenceManager

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Client {
    /**
     * Settings (default shared preferences) that point the two clients elsewhere, e.g. at a test
     * server; without them the given addresses are used.
     */
    const val KEY_CAR_API_URL = "key_car_api_url"
    const val KEY_CAR_BIGDATA_URL = "key_car_bigdata_url"

    /**
     * Only init assigns these, through the private setters; reading one before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: ApiService
        private set
    lateinit var noBaseService: ApiService
        private set

    fun init(context: Context) {
        service = createCliet(context)
        noBaseService = createNoBaseCliet(context)
    }

    private fun createCliet(context: Context): ApiService {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl(context, KEY_CAR_API_URL, "http://service-control.example"))
                .client(ApiHelper.createOkHttpClient(context))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(ApiService::class.java)
    }

    private fun createNoBaseCliet(context: Context): ApiService {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl(context, KEY_CAR_BIGDATA_URL, "https://interface.example/"))
                .client(ApiHelper.createOkHttpClient(context))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(ApiService::class.java)
    }

    private fun baseUrl(context: Context, key: String, default: String): String {
        // getString returns null for an absent key, so the default address is used.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null) ?: default
    }
}
