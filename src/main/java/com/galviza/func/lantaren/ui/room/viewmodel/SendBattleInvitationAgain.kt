/*
 * Requests a relaunch of the previous battle in a room. It passes the new invitation id, remaining
 * time and room cover to the callback, or three nulls on failure.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import app.api2.ServiceFactory
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp

internal suspend fun sendBattleInvitationAgain(
    lastBattleId: String?,
    roomId : String?,
    callback: ((String?, Int?, String?) -> Unit)?,
) {
    val roomService = ServiceFactory.createApi(RoomService2::class.java)
    val params = hashMapOf<String, String>()
    params["lastBattleId"] = lastBattleId ?: ""
    params["roomId"] = roomId ?: ""

    // Exceptions from this call are not caught here and reach the calling coroutine.
    val response = roomService.relaunchBattle(params)
    if (response != null && response.isSuccess) {
        callback?.invoke(response.body?.invitationId, response.body?.remainingTime, response.body?.roomCover)
    } else {
        callback?.invoke(null, null, null)
        // The server's message is preferred; without one, the localized network error text is
        // shown.
        ToastUtils2.showToastText(response?.message ?: FwApp.context.resources.getString(R.string.net_work_error_try) ?: "")
    }
}
