/*
 * Asks the server to check the mic policy, then passes the response code to onMicCheck. It shows
 * the server message as a toast for every code except 1, 180013 and 180015.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.MicPermissionCheck
import app.api2.ServiceFactory
import app.api3.RoomService2
import kotlin.coroutines.cancellation.CancellationException

suspend fun checkMicPermissionRequest(
    checkResultBean: MicPermissionCheck,
    onMicCheck: ((Int) -> Unit)?
) {
    try {
        val baseResp = ServiceFactory.createApi(RoomService2::class.java)
            .checkMicPolicy(checkResultBean)
        onMicCheck?.invoke(baseResp.code)
        when (baseResp.code) {
            1, 180013, 180015 -> {
                // these codes show no toast
            }

            else -> {
                ToastUtils2.showToastMessage(baseResp.message)
            }
        }
    } catch (e: Exception) {
        // When the calling coroutine is cancelled, the error is dropped without a toast, while
        // other errors show their message.
        if (e !is CancellationException) {
            ToastUtils2.showToastMessage(e.localizedMessage ?: e.toString())
        }
    }
}
