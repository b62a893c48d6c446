/*
 * Has the same shape as ModelBean, with camelCase property names.
 */
package com.telvovan.http

data class ModelBeanNew(val modelName: String, val modelType: String)
