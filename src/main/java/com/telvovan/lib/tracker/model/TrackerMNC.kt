package com.telvovan.lib.tracker.model

/**
 * 运营商，value 为上报的值
 */
enum class TrackerMNC(val value: String) {
    /**
     * value is the string sent, so renaming a constant does not change what is reported.
     */
    CMCC("CMCC"),
    CUCC("CUCC"),
    CTCC("CTCC"),
    OTHER("OTHER")
}
