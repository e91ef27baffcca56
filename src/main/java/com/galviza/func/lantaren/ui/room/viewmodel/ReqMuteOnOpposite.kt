/*
 * Asks the server to apply a battle mute toward the opposite room. On success it stores the mute
 * type in battleSeatCountLive; otherwise it shows a toast with the server's message or a default
 * network-error text.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import app.api3.RoomService2

suspend fun LantaRenViewModel.reqMuteOnOpposite(battleId: String?, oppositeRoomId: String?, muteType: Int?) {
    try {
        val roomService = ServiceFactory.createApi(RoomService2::class.java)
        // Null battle and opposite-room ids are sent as empty strings, but string interpolation
        // turns a null room id or mute type into the text "null".
        val params = mapOf(
            Pair("battleId", battleId ?: ""),
            Pair("oppositeRoomId", oppositeRoomId ?: ""),
            Pair("roomId", "${roomInfoLive.value?.roomSystemId}"),
            Pair("muteType", "${muteType}"),
        )
        val responseEntity: ResponseEntity<Any?> = roomService.controlBattleMute(params)
        return if (responseEntity.isSuccess) {
            battleSeatCountLive.value = muteType
        } else {
            // The server message takes priority; the resource string is the fallback, and the
            // empty string is a last resort.
            var errorString = responseEntity.message ?: FwApp.application.resources.getString(
                R.string.net_work_error_try
            ) ?: ""
            ToastUtils2.showToastText(errorString)

        }
    } catch (e: Exception) {
        // Exceptions are only printed, so no toast is shown and battleSeatCountLive stays
        // unchanged.
        e.printStackTrace()
    }
}
