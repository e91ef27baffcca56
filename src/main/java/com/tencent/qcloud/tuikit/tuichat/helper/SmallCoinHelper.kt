/*
 * Places an order for another user from a click and records whether it succeeded. makeOrder drops
 * rapid repeat clicks, then starts a coroutine that builds a NetReqDsl. Its request calls
 * ChatApi.makeOrder and its onComplete sends a tracking event. The coroutine then drives these
 * callbacks itself: it runs the request, routes the result to onSuccess or onError, and finally
 * calls onComplete.
 */
package com.tencent.qcloud.tuikit.tuichat.helper

import android.util.Log
import android.view.View
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.framework.base.FwApp
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.NetReqDsl
import common.isFastClick
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

object SmallCoinHelper {

    /**
     * 下单
     * @param view 被点击的 view，用于防止重复点击
     * @param userId 被下单的用户 id
     */
    fun makeOrder(view: View?, userId: String?) {
        if (view.isFastClick()) {
            return
        }
        GlobalScope.launch {
            val netRequest = NetReqDsl<Any>()
            netRequest.request = {
                val chatApi = ServiceFactory.createApi(ChatApi::class.java)
                val params = mapOf("receiveUserId" to (userId ?: ""))
                chatApi.makeOrder(params)
            }
            netRequest.onComplete = { entity ->
                EventTracker.track(
                    "click_make_order_btn",
                    itemId = userId,
                    refer = if (entity?.isSuccess == true) "1" else "0"
                )
            }

            var responseEntity: ResponseEntity<Any>? = null
            var requestException: Exception? = null
            // A thrown request is logged and kept, so the branches below can tell it apart from an
            // empty response.
            try {
                responseEntity = netRequest.request?.invoke()
            } catch (e: Exception) {
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                requestException = e
            }

            try {
                // Error codes: a non-success response passes the server's own code, a null result
                // without an exception gives -1, and a thrown request gives -2.
                if (responseEntity != null && responseEntity.isSuccess) {
                    netRequest.onSuccess?.invoke(responseEntity.body)
                } else if (responseEntity != null) {
                    netRequest.onError(responseEntity.code, responseEntity.message ?: "", responseEntity.body)
                } else if (requestException == null) {
                    // no response and no exception
                    netRequest.onError(
                        -1,
                        FwApp.application.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                } else {
                    // the request itself failed
                    netRequest.onError(
                        -2,
                        FwApp.application.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                }
                // If a success or error handler throws, the catch below still calls onComplete, so
                // the tracking event is still sent.
                netRequest.onComplete?.invoke(responseEntity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                netRequest.onComplete?.invoke(responseEntity)
            }
        }
    }
}
