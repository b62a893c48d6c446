package com.telvovan.http

/**
 * 接口返回结果，code 为 [CODE_SUCEESS] 时表示请求成功
 */
class Result<T> {
	/**
	 * 数据
	 */
	var data: T? = null
	/**
	 * 业务码
	 */
	var code: String = ""
	/**
	 * 文字说明
	 */
	var message: String? = null

	companion object {
		/**
		 * Compared as a string, not a number.
		 */
		const val CODE_SUCEESS = "2000"
	}
}
