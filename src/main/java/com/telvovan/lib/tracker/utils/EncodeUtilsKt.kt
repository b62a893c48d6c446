/*
 * String extensions that Base64-encode the platform-default bytes on one line without breaks, and
 * URL-encode the string as UTF-8.
 */
package com.telvovan.lib.tracker.utils

import android.util.Base64
import java.net.URLEncoder

/**
 * Base64转码
 */
fun String.base64Encode(): String {
    return String(Base64.encode(this.toByteArray(), Base64.NO_WRAP))
}

/**
 * url转码
 */
fun String.urlEncode(): String {
    return URLEncoder.encode(this, "UTF-8")
}
