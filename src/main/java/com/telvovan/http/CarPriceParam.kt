/*
 * Requires token and cityName; the four model filters default to empty strings and accept null.
 */
package com.telvovan.http

data class CarPriceParam(val token: String,val brandName:String?="",val modelType:String?="",val modelName:String?="",val modelDetail:String?="",val cityName:String)
