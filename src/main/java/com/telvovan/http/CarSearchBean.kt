/*
 * Holds search results as two lists: brands, and models tagged with their brand and type.
 */
package com.telvovan.http

data class CarSearchBean(var carBrands: List<CarBrands>,var carModels: List<CarModels>) {
  data class CarModels(var brandName: String,var modelName: String,var modelType:String)
  data class CarBrands(var brandName: String)
}
