package com.telvovan.http

/**
 * Holds a single vin value, fixed once constructed.
 */
data class Data1(val vin: String)
