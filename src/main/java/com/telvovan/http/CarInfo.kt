package com.telvovan.http

import java.io.Serializable

/**
 * 选车结果：品牌，及选到车款时的车型和车款
 */
class CarInfo : Serializable {
    /**
     * Every field starts as null, so readers must check each one before use.
     */
    var brandName: String? = null
    var modelName: String? = null
    var modelType: String? = null
    var modelDetail: String? = null
    var outYear: String? = null
}
