/*
 * Carries one vehicle record as strings: required values are fixed at construction, and four
 * nullable mutable fields default to null for later filling. Serializable lets Java serialization
 * carry whole instances.
 */
package com.telvovan.http

import java.io.Serializable

/**
 * The four vars sit in the primary constructor, so generated equals, hashCode and copy include
 * them.
 */
data class VinCarBean(
        val brandName: String,
        val cl: String,
        val depRatioCar300: String,
        val depRatioGpj: String,
        val detailModelSlug: String,
        val emissionStandard: String,
        val guidePrice: String,
        val levelId: String,
        val maxRegYear: String,
        val minRegYear: String,
        val modelId: String,
        val modelDetail: String,
        val modelName: String,
        val modelType: String,
        val numCar300: String,
        val numGpj: String,
        val outYear: String,
        val output: String,
        val outputTye: String,
        val sourceType: String,
        val transmission: String,
        var carCity: String? = null,
        var provinceName: String? = null,
        var mileage: String? = null,
        var ppDate: String? = null
) : Serializable
