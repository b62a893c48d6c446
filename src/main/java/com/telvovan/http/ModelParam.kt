/*
 * Pairs a token string with a Data payload in one immutable value.
 */
package com.telvovan.http

data class ModelParam(
	val token: String,
	val data: Data
)
