package com.telvovan.http

import java.io.Serializable

/**
 * 省、市、县数据类
 */
data class ProvinceData(
        var area: String,
        var code: String,
        var firstletter: String)
    : Serializable
