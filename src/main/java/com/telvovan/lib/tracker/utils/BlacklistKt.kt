/*
 * Returns true when the class name contains any of four fixed package prefixes anywhere in the
 * string, otherwise false.
 */
package com.telvovan.lib.tracker.utils

internal fun isBlacklistedClass(className: String): Boolean {
    return when {
        className.contains("com.tbruyelle.rxpermissions") -> true
        className.contains("com.bumptech.glide") -> true
        className.contains("com.tencent") -> true
        className.contains("com.igexin") -> true
        else -> false
    }
}
