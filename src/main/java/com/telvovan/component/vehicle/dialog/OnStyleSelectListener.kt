package com.telvovan.component.vehicle.dialog

import com.telvovan.http.CarInfo

/**
 * 选中一个车款
 */
interface OnStyleSelectListener {
    /**
     * Receives the chosen style; CarStyleDialog fills any null brand, model or type first.
     */
    fun onStyleSelect(carInfo: CarInfo)
}
