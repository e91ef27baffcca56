/*
 * Saves an outgoing call invite on the match service as a string map holding both user ids and the
 * invite as JSON; any exception from the request is caught and dropped.
 */
package com.galviza.func.match.call

import com.galviza.audiolive.common.data.CallMaterData
import app.api2.ServiceFactory
import app.match.api.MatchApi
import app.util2.JsonUtils

class OfflineCallSender(val model: CallViewModel, val callData: CallMaterData) {


    suspend fun run() {
        try {
            // deadTime is "0" when timeOut is 0, else (createTime + timeOut) multiplied by 1000:
            // createTime 100 and timeOut 30 give "130000".
            ServiceFactory.createApi(MatchApi::class.java).saveOfflineCall(
                mapOf(
                    "id" to model.callerId,
                    "calledUserId" to model.calledUserId,
                    "message" to JsonUtils.toJson(callData),
                    "deadTime" to if (callData.timeOut == 0)
                        "0" else ((callData.createTime + callData.timeOut) * 1000).toString()
                )
            )
        } catch (e: Exception) {
        }
    }
}
