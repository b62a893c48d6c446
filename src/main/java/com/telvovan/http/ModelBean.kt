/*
 * Holds two immutable strings, with equality and copy generated by the data class.
 */
package com.telvovan.http

data class ModelBean(val model_name: String, val model_type: String)
