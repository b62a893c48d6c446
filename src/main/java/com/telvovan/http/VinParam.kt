package com.telvovan.http

/**
 * Pairs the request token with a Data1 payload; both are required and non-null.
 */
data class VinParam (
        val token: String,
        val data: Data1
)
