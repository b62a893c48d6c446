/*
 * Holds one shared Picasso instance for the app. initialize must run before any load, or reading
 * the lateinit picasso throws UninitializedPropertyAccessException. Both load methods crop to a
 * circle and fall back to errorRes.
 */
package com.telvovan.util

import android.content.Context
import android.support.annotation.DrawableRes
import android.widget.ImageView

import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso
import com.telvovan.http.ApiHelper
import com.telvovan.http.OkHttp3Downloader

object MyImageLoader {

    lateinit var picasso : Picasso

    fun initialize(context: Context){

        val client = ApiHelper.createImageLoaderClient(context)

        // The memory cache is capped at 20,000,000 bytes.
        picasso = Picasso.Builder(context)
               .memoryCache(LruCache(20000000))
                .downloader(OkHttp3Downloader(client))
                .build()
    }

    fun loadAsset(path:String,imageView: ImageView, @DrawableRes errorRes: Int){
        picasso.load("file:///android_asset/$path")
                .transform(CircleTransform())
                .error(errorRes)
                .into(imageView)
    }

    fun loadUrl(path:String,imageView: ImageView, @DrawableRes errorRes: Int){
        picasso.load(path)
        .transform(CircleTransform())
        .error(errorRes)
        .into(imageView)
    }
}
