/*
 * Nests a HotPData inside each HotData; both classes implement Serializable, so serializing a
 * HotData also serializes its province.
 */
package com.telvovan.http

import java.io.Serializable

data class HotData(
    var area: String, var code: String,
    var countnum: String, var province: HotPData
) : Serializable {
    data class HotPData(
        var area: String, var code: String
    ) : Serializable
}
