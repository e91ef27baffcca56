/*
 * Ends a battle connection on the server and reports the result through battleStateLive: true on
 * success and false on a rejection. A rejection also shows the server message or, when that is
 * null, a generic network error text.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import app.api3.RoomService2

suspend fun LantaRenViewModel.endBattleConnectionRequest(battleId: String) {
    try {
        val battleService = ServiceFactory.createApi(RoomService2::class.java)
        // If no room info is held, roomId is sent as the text "null", because toString on a null
        // value gives that string.
        val map = mapOf(
            "battleId" to battleId, "roomId" to roomInfoLive.value?.roomSystemId.toString()
        )
        battleService.endBattleConnection(map).also { baseResp ->
            if (baseResp.isSuccess) {
                battleStateLive.postValue(true)
            } else {
                battleStateLive.postValue(false)
                ToastUtils2.showToastText(
                    baseResp.message
                        ?: FwApp.application.resources.getString(R.string.net_work_error_try)
                        ?: ""
                )
            }
        }
    } catch (e: Exception) {
        // Thrown errors are only printed, and battleStateLive is not updated in that case.
        e.printStackTrace()
    }
}
