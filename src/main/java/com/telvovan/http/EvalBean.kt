/*
 * Holds four mutable, non-null strings, each of which must be given at construction.
 */
package com.telvovan.http

data class EvalBean(
    var nc_pri: String,
    var cl: String,
    var a_pri: String,
    var hr:String
)
