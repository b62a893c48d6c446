/*
 * Bundles two non-null HotData lists, province and city, into one serializable value.
 */
package com.telvovan.http

import java.io.Serializable

data class HotResultBean(var province: List<HotData>, var city: List<HotData>) : Serializable
