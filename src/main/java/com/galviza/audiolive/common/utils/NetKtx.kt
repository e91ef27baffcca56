/*
 * Runs a suspend network call and routes its outcome to the callbacks configured through
 * NetReqDsl. The configuration block runs before the request. Coroutine cancellation is rethrown,
 * while other exceptions are logged and only recorded. A null result is reported through onError
 * with -1 if no exception occurred or -2 if one did, both using the same network error string.
 * onComplete then receives the raw response.
 */
package com.galviza.audiolive.common.utils

import android.util.Log
import java.util.concurrent.CancellationException
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.framework.base.FwApp

suspend fun <T> netReq(
        request: suspend () -> ResponseEntity<T>?,
        block: NetReqDsl<T>.() -> Unit
) {
    val dsl = NetReqDsl<T>()
    dsl.block()
    var result: ResponseEntity<T>? = null
    var exception: Exception? = null
    try {
        result = request.invoke()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation propagates instead of being reported through onError.
        throw e
    } catch (e: Exception) {
        Log.e("netReq", e.message ?: "")
        e.printStackTrace()
        exception = e
    }
    try {
        // A null result fails this check and falls through to the branches below.
        if (result?.isSuccess() == true) {
            dsl.onSuccess?.invoke(result?.body)
        } else if (result != null) {
            // A failed response passes its own code, message and body to the error callback.
            dsl.onError(result.code, result.message ?: "", result.body)
        } else if (exception == null) {
            val message = FwApp.instance.resources.getString(R.string.net_work_error_try)
            dsl.onError(-1, message ?: "", null)
        } else {
            val message = FwApp.instance.resources.getString(R.string.net_work_error_try)
            dsl.onError(-2, message ?: "", null)
        }
        // Runs after whichever callback fired, so it can see a null response.
        dsl.onComplete?.invoke(result)
    } catch (e: Exception) {
        Log.e("netOperation", e.message ?: "")
        // Completion is still reported when a callback fails
        dsl.onComplete?.invoke(result)
    }
}

suspend inline fun <reified T> netCommonReq(
        crossinline request: suspend () -> ResponseEntity<T>?,
        crossinline block: NetReqDsl<T>.() -> Unit
) {
    val dsl = NetReqDsl<T>()
    dsl.block()
    var result: ResponseEntity<T>? = null
    var exception: Exception? = null
    try {
        result = request.invoke()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("netReq", e.message ?: "")
        exception = e
    }
    try {
        if (result != null) {
            dsl.onSuccess?.invoke(result.body)
        } else if (exception == null) {
            val message = FwApp.instance.resources.getString(R.string.net_work_error_try)
            dsl.onError(-1, message ?: "", null)
        } else {
            val message = FwApp.instance.resources.getString(R.string.net_work_error_try)
            dsl.onError(-2, message ?: "", null)
        }
        dsl.onComplete?.invoke(result)
    } catch (e: Exception) {
        // Unlike netReq, onComplete is skipped when a callback throws.
        Log.e("netOperation", e.message ?: "")
    }
}
