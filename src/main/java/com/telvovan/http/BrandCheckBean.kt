package com.telvovan.http

import java.io.Serializable

/**
 * 品牌列表的一项；名称 "-1" 是"不限品牌"一项。相等只看名称，所以回显的选中项与新建的列表项能对上。
 */
class BrandCheckBean(var name: String, var py: String, var pic: String?, var isCheck: Boolean) : Serializable {

    /**
     * Only the name is compared. A list finds the item whatever its isCheck, py or pic.
     */
    override fun equals(other: Any?): Boolean = other is BrandCheckBean && other.name == name

    /**
     * Must use the same fields as equals, or hash sets and maps lose items.
     */
    override fun hashCode(): Int = name.hashCode()
}
