/*
 * Pairs a request token with a brand name, both non-null and immutable.
 */
package com.telvovan.http

data class WdModelParam(val token: String, val brandName: String)
