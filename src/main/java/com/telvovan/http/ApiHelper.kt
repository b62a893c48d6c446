package com.telvovan.http

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients used for API calls and for image loading.
 */
object ApiHelper {

    /**
     * General API client: 15 s to connect and 20 s per read, with no response cache.
     */
    fun createOkHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
    }

    /**
     * Image client with a 50 MB disk cache in the app's cache folder.
     */
    fun createImageLoaderClient(context: Context): OkHttpClient {
        // 50L * 1024 * 1024 = 52,428,800 bytes. No read timeout is set here, so OkHttp's default
        // applies.
        return OkHttpClient.Builder()
                .cache(Cache(File(context.cacheDir, "picasso"), 50L * 1024 * 1024))
                .connectTimeout(15, TimeUnit.SECONDS)
                .build()
    }
}
