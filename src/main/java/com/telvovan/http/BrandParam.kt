package com.telvovan.http

/**
 * Request body of the brand list: the token alone.
 */
data class BrandParam(val token: String)
