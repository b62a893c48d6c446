/*
 * Carries a token plus brand, model type and model name as one immutable value.
 */
package com.telvovan.http

data class WdStyleParam(
        val token: String,
        val brandName: String,
        val modelType: String,
        val modelName: String
)
