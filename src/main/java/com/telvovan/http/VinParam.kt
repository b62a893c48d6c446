package com.telvovan.http

/**
 * Pairs the request token with a VinData payload; both are required and non-null.
 */
data class VinParam (
        val token: String,
        val data: VinData
)
