/*
 * Fetches the message income detail for userId inside viewModelScope and, on success, stores its
 * msg in msgSysCun. It fills a NetReqDsl, runs the request inline, then sends the result to
 * onSuccess or onFail, and then to onComplete.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuikit.tuichat.model.MsgSysModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import app.api2.ServiceFactory

internal fun TUIC2CChatViewModel.reqSysSum ( userId: String) {
    viewModelScope.launch {
        val dsl = NetReqDsl<MsgSysModel>()
        dsl.request = {
            ServiceFactory.createApi(ChatApi::class.java).getMsgIncomeDetail(userId)
        }
        // Only data.msg is kept, and a null body sets msgSysCun to null.
        dsl.onSuccess = { data ->
            msgSysCun.value = data?.msg
        }
        var error: Exception? = null
        val entity: ResponseEntity<MsgSysModel>? = try {
            dsl.request?.invoke()
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop with viewModelScope. Other
            // exceptions are kept in error, so the -2 branch can tell a thrown request from a null
            // response.
            if (e is CancellationException) throw e
            error = e
            Log.e("netReq", e.message ?: "")
            e.printStackTrace()
            null
        }
        try {
            // 无响应时错误码为 -1，请求抛出异常时为 -2
            if (entity != null && entity.isSuccess()) {
                dsl.onSuccess?.invoke(entity.body)
            } else if (entity != null) {
                dsl.onFail(entity.code, entity.message ?: "", entity.body)
            } else if (error == null) {
                dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            } else {
                dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            }
            dsl.onComplete?.invoke(entity)
        } catch (e: Exception) {
            Log.e("netOperation", e.message ?: "")
            dsl.onComplete?.invoke(entity)
        }
    }
}
