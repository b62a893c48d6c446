/*
 * Holds one car model's details and Int flags, plus a list of prices, each with its own province
 * and city.
 */
package com.telvovan.http

data class CarPriceBean(var modelDetail: String, var modelName: String, var specid: String, var brandName: String, var isOffer: Int
  ,var guidePrice: String ,var isOnline: Int ,var outYear: String ,var modelType: String, var list: List<CarPrice>) {

  data class CarPrice(var specid: String,var provName: String,var cityName: String,var price: String)
}
