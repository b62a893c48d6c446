/*
 * Wraps one read-only vin string; equality and hashing depend only on it.
 */
package com.telvovan.http

data class VinData(val vin: String)
