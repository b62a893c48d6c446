package com.telvovan.component.pickerview.wheelview.common

/**
 * 滚轮上的一项：value 原样回传给页面，label 显示在滚轮上
 */
class WheelData(val value: Any?, val label: String)
