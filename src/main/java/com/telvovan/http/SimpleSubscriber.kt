/*
 * Handles Result responses as an rx Subscriber: onNext, onCompleted and onError all first hide the
 * optional loading dialog, then onNext sends code "2000" to onSuccess and any other code to
 * onFailed.
 */
package com.telvovan.http

import android.content.Context
import android.widget.Toast
import com.telvovan.view.ProgressDialog
import rx.Subscriber

/**
 * 通用的http请求返回封装类：
 *
 * <p>
 * 1.关闭loading
 * <p>
 * 2.按业务码分发成功或失败回调
 *
 *
 * @param context 上下文
 */
open class SimpleSubscriber<T>(val context: Context, val progressDialog: ProgressDialog?) : Subscriber<Result<T>>() {

	val TAG: String = "OkHttp"


	/**
	 * 处理成功回调
	 */
	open fun onSuccess(result: Result<T>) {
	}

	/**
	 * 请求失败回调
	 */
	open fun onFailed(e: Throwable?, result: Result<T>?) {
		// onError passes a null result, so exceptions show no toast, only a stack trace.
		result?.let {
			Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
		}
		e?.printStackTrace()
	}

	override fun onCompleted() {
		closeLoadingView()
	}

	override fun onError(e: Throwable) {
		closeLoadingView()
		onFailed(e, null)
	}

	/**
	 * 请求返回回调
	 *
	 * @param result 返回结果
	 */
	override fun onNext(result: Result<T>) {
		closeLoadingView()
		// Exact string match; e.g. code "2001" goes to onFailed with that result.
		when (result.code) {
			Result.CODE_SUCEESS -> onSuccess(result)
			else -> onFailed(null, result)
		}
	}

	/**
	 * 关闭等待视图
	 */
	private fun closeLoadingView() {
		progressDialog?.hideLoading()
	}

}
