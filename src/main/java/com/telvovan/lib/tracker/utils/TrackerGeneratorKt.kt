/*
 * IDs come from the clock alone, so calls within one millisecond return equal values.
 */
package com.telvovan.lib.tracker.utils

/**
 * 根据当前时间戳生成ID，seed的hashCode仅作为StringBuilder的初始容量。
 */
fun generateId(seed: String): Long {
    return StringBuilder(seed.hashCode().coerceAtLeast(0))
        .append(System.currentTimeMillis())
        .toString()
        .toLong()
}
