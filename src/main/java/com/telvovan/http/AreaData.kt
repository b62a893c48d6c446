package com.telvovan.http

import java.io.Serializable

/**
 * 区县
 */
data class AreaData(var area: String, var code: String) : Serializable
