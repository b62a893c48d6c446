/*
 * Groups a brand name with its list of ModelBeanNew entries, read-only.
 */
package com.telvovan.http

data class ModelReps(
	val brandName: String,
	val data: List<ModelBeanNew>)
