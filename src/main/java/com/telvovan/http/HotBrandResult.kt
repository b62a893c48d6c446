/*
 * Groups two nullable HotBrandBean lists, both null by default, into one serializable value.
 */
package com.telvovan.http

import java.io.Serializable

data class HotBrandResult(var newcarbrand: List<HotBrandBean>? = null, var oldcarbrand: List<HotBrandBean>? = null) :
    Serializable
