package com.telvovan.lib.tracker.model

/**
 * SDK工作模式：RELEASE 正常上报，DISABLE 不初始化也不上报
 */
enum class TrackerMode {
    RELEASE,
    DISABLE
}
