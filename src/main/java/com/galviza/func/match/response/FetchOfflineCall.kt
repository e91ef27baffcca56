/*
 * Fetches a pending offline call from the server. When it yields valid call data with a non-empty
 * inviteId, that data is wrapped as a C2cCallEvent2 and posted on RxBus. Unsuccessful responses
 * and exceptions are ignored.
 */
package com.galviza.func.match.response

import android.text.TextUtils
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import app.api2.ServiceFactory
import app.match.api.MatchApi
import app.util2.JsonUtils
import app.util2.RxBus

suspend fun fetchOfflineCall() {
    try {
        val api = ServiceFactory.createApi(MatchApi::class.java)
        val res = api.getOfflineCall()
        if (res.isSuccess()) {
            val entity = res.body?.getCallMaterData()
            if (entity != null && entity.isValid() && !TextUtils.isEmpty(entity.inviteId)) {
                // The entity is stored as JSON because acceptMatchCall and
                // CallResponseViewModel.Factory parse CallMaterData back from event.msg.
                val event = C2cCallEvent2(entity.inviteId, JsonUtils.toJson(entity))
                RxBus.Holder.instance.post(event)
            }
        }
    } catch (e: Exception) {
    }
}
