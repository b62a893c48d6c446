package com.telvovan.util

import android.util.Log

object LogUtil {
    private const val TAG = "telvovan"

    @JvmStatic
    fun log(msg: String) {
        // Every message goes out at debug level under the one tag, so logcat can filter by it.
        Log.d(TAG, msg)
    }
}
