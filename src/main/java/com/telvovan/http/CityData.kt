/*
 * Holds an area name and its code; Serializable for Java serialization.
 */
package com.telvovan.http

import java.io.Serializable

data class CityData(var area: String, var code: String) : Serializable
