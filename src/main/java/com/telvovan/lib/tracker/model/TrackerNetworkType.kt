package com.telvovan.lib.tracker.model

/**
 * 网络类型，value 为上报的值
 */
enum class TrackerNetworkType(val value: String) {
    WIFI("WIFI"),
    NO_NET("NO_NET"),
    UNKNOWN("UNKNOWN"),
    /**
     * Names cannot start with a digit, so "2G", "3G" and "4G" are carried in value.
     */
    G2("2G"),
    G3("3G"),
    G4("4G"),
    /**
     * Reported as "OTHER", not as the constant's name.
     */
    NO_DEAL("OTHER")
}
