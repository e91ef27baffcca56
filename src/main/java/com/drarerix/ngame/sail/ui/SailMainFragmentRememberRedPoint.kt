/*
 * Sends the red-point request from SailApi and routes its outcome through a NetReqDsl's callbacks,
 * returning nothing to the caller. A thrown exception is logged and kept in ex instead of
 * escaping. The reply then takes one path: onSuccess with the body, onError with the server code
 * and message, or onError with -1 or -2 and a network-error string. onComplete runs last, even
 * when a callback throws.
 */
package com.drarerix.ngame.sail.ui

import android.util.Log
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.api.SailApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp

internal suspend fun SailMainFragment.rememberRedPoint() {
    val params = NetReqDsl<Any?>()
    params.request = { SailApi.rememberRedPoint() }
    params.onSuccess = { }
    var entity: ResponseEntity<Any?>? = null
    var ex: Exception? = null
    try {
        params.request?.invoke()?.apply { entity = this }
    } catch (e: Exception) {
        Log.e("netReq", e.message ?: "")
        e.printStackTrace()
        ex = e
    }
    //消息回调
    var tipMsg: String?
    try {
        // entity is assigned inside a lambda, so Kotlin cannot smart-cast it; hence the ?. and !!
        // in these branches.
        if (entity != null && entity?.isSuccess == true) {
            params.onSuccess?.invoke(entity?.body)
        } else if (entity != null) {
            val body = entity?.body
            tipMsg = entity?.message
            if (tipMsg == null) {
                tipMsg = ""
            }
            val code = entity!!.code
            params.onError.invoke(code, tipMsg, body)
        } else {
            //回调onError 错误码 提示
            if (ex == null) {
                var errorTip = FwApp.instance.resources.getString(R.string.net_work_error_try)
                if (errorTip == null) {
                    errorTip = ""
                }
                params.onError.invoke(-1, errorTip, null)
            } else {
                var errorTip = FwApp.instance.resources.getString(R.string.net_work_error_try)
                if (errorTip == null) {
                    errorTip = ""
                }
                params.onError.invoke(-2, errorTip, null)
            }
        }
        params.onComplete?.invoke(entity)
    } catch (e: Exception) {
        Log.e("netOperation", e.message ?: "")
        params.onComplete?.invoke(entity)
    }
}
