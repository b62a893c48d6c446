package com.telvovan.http

import android.content.Context

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Client {
    lateinit var service: ApiService
        private set
    lateinit var service1: ApiService
        private set

    /**
     * Must run before either service is read; both are lateinit and throw until assigned.
     */
    fun init(context: Context) {
        service = createCliet(context)
        service1 = createNoBaseCliet(context)
    }

    /**
     * Each client gets its own OkHttp instance, with RxJava call adapting and Gson conversion.
     */
    private fun createCliet(context: Context): ApiService {
        val retrofit = Retrofit.Builder()
                .baseUrl("http://service-control.example")
                .client(ApiHelper.createOkHttpClient(context))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Base URL ends with a slash, so endpoint paths should be relative to it.
     */
    private fun createNoBaseCliet(context: Context): ApiService {
        val retrofit = Retrofit.Builder()
                .baseUrl("https://interface.example/")
                .client(ApiHelper.createOkHttpClient(context))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(ApiService::class.java)
    }
}
