/*
 * Tells the server that the user accepts the matched call identified by callData.recordId. Only
 * when the server answers with code 1 does it request the call permissions, passing a listener
 * that holds an AcceptMatchCallback for the same call data and event. Any other code shows the
 * server's message. Any exception shows a generic network-error toast.
 */
package com.galviza.func.match.response

import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.match.utils.CallAcceptPermissionListener
import app.api2.ServiceFactory
import app.match.api.MatchApi
import app.util2.JsonUtils

suspend fun acceptMatchCall(callData: CallMaterData, event: C2cCallEvent2?) {
    try {
        val api = ServiceFactory.createApi(MatchApi::class.java)
        val map = mapOf(
            "callId" to callData.recordId
        )
        val res = api.acceptCall(map)
        // Code 1 is the only accepted result; every other code, including other success-like
        // codes, falls to the server-message toast.
        if (res.code == 1) {
            val acceptCallback = AcceptMatchCallback(callData, event)
            val data = JsonUtils.fromJson(event?.msg, CallMaterData::class.java)
            val permissionRequest = if (data?.type == 1){
                PermissionRequest.of(*PermissionRequest.CALL_PERMISSIONS)
            }else if (data?.type == 2){
                PermissionRequest.of(*PermissionRequest.CALL_PERMISSIONS)
            }else{
                PermissionRequest.of(*PermissionRequest.CALL_PERMISSIONS)
            }
            // The listener is attached before request() so that it is in place when the permission
            // request starts.
            permissionRequest.callback = CallAcceptPermissionListener(event, acceptCallback)
            permissionRequest.request()
        } else {
            ToastUtils2.showToastMessage(res.message)
        }
    } catch (e: Exception) {
        // This also catches exceptions thrown by the permission request, not only network
        // failures.
        ToastUtils2.showToastMessage(FwApp.getContext().resources.getString(R.string.net_work_error_try) ?: "")
    }
}
