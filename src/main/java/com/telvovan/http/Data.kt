/*
 * Brand name with a model name that may be null and can be reassigned.
 */
package com.telvovan.http

data class Data(val brandName: String, var modelName: String?)
