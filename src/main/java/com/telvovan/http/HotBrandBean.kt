/*
 * Holds three nullable strings that default to empty and can be serialized through
 * java.io.Serializable.
 */
package com.telvovan.http

import java.io.Serializable

data class HotBrandBean(
    var countnum: String? = "",
    var brand_name: String? = "",
    var brand_pic: String? = ""
) : Serializable
