package com.telvovan.http

/**
 * 品牌：名称、拼音首字母、图片
 */
data class BrandBean(var brand_name: String, var brand_py: String, var brand_pic: String?)
