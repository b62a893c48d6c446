package com.telvovan.http

import java.io.Serializable

/**
 * 省、市、区县（选择器使用的地区）。type 在列表里标记行的来源（省份、城市、热门、定位、不限），
 * 省份和城市的 type 与其 level 数值相同（见 CityBean.toDbCity）。
 */
class City() : Serializable, Cloneable {
    /**
     * id starts as an empty string rather than null.
     */
    var id: String = ""
    var name: String? = null
    var parentId: String? = null
    var pinyin: String? = null
    var py: String? = null
    var level: Int = 0
    var type: Int = TYPE_NULL
    var isCheck: Boolean = false

    constructor(name: String, pinyin: String) : this() {
        this.name = name
        this.pinyin = pinyin
    }

    /**
     * super.clone() copies each field. All fields are strings or primitives, so changing a clone
     * never touches the original.
     */
    public override fun clone(): City = super.clone() as City

    override fun toString(): String = "City(id=$id, name=$name, level=$level, type=$type)"

    companion object {
        /**
         * TYPE_PROVINCE and TYPE_CITY reuse these level values. The other types start at 10 so
         * they never equal a level.
         */
        val LEVEL_PROVINCE = 1
        val LEVEL_CITY = 2
        val LEVEL_DISTRICT = 3

        val TYPE_NULL = 0
        val TYPE_PROVINCE = LEVEL_PROVINCE
        val TYPE_CITY = LEVEL_CITY
        val TYPE_HOT = 10
        val TYPE_LOCATION = 11
        val TYPE_CITY_ALL = 12
    }
}
