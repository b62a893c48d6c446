package com.telvovan.http

import android.net.Uri
import com.squareup.picasso.Downloader
import com.squareup.picasso.NetworkPolicy
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Picasso downloader over an OkHttp 3 client, honouring Picasso's network policy.
 */
class OkHttp3Downloader(private val client: OkHttpClient) : Downloader {

    override fun load(uri: Uri, networkPolicy: Int): Downloader.Response {
        var cacheControl: CacheControl? = null
        // A policy of 0 sets no flags, so the request keeps OkHttp's default caching.
        if (networkPolicy != 0) {
            // Offline-only is answered from the cache alone. On a miss OkHttp returns 504, which
            // the code check below throws.
            cacheControl = if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                CacheControl.FORCE_CACHE
            } else {
                val builder = CacheControl.Builder()
                // Skipping the disk read forces a network fetch. Skipping the write keeps the
                // response out of the cache.
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) builder.noCache()
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) builder.noStore()
                builder.build()
            }
        }
        val request = Request.Builder().url(uri.toString())
        if (cacheControl != null) request.cacheControl(cacheControl)
        val response = client.newCall(request.build()).execute()
        val code = response.code()
        // Any code of 300 or more is thrown as ResponseException. The body is closed first so the
        // connection is released.
        if (code >= 300) {
            response.body()?.close()
            throw Downloader.ResponseException("$code ${response.message()}", networkPolicy, code)
        }
        val body = response.body() ?: throw IOException("empty body")
        // fromCache is true when the cache supplied the response. contentLength is -1 when the
        // length is unknown.
        return Downloader.Response(body.byteStream(), response.cacheResponse() != null, body.contentLength())
    }

    /**
     * Closes the client's cache, which every other user of the same client shares. A close failure
     * is ignored.
     */
    override fun shutdown() {
        client.cache()?.let {
            try {
                it.close()
            } catch (ignored: IOException) {
            }
        }
    }
}
