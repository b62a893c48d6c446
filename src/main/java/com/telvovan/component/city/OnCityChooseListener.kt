package com.telvovan.component.city

import com.telvovan.http.City

/**
 * 选中一个地区（省、市、区县或"不限"）
 */
interface OnCityChooseListener {
    /**
     * The search screen returns this area as its result and finishes.
     */
    fun onCityChoose(city: City)
}
