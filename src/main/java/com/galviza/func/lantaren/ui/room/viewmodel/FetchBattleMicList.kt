/*
 * Loads a room's battle seat list and, on success, passes the body to applySeatInfo as an
 * owner-client update for the current user; failed or throwing requests change nothing.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import app.api2.ServiceFactory
import app.api3.RoomService2

suspend fun LantaRenViewModel.fetchBattleMicList(roomId: String) {
    try {
        val battleService = ServiceFactory.createApi(RoomService2::class.java)
        val resp = battleService.getBattleMicList(roomId)
        if (resp.isSuccess) {
            applySeatInfo(extraInfo = resp.body, selfUserId = selfUserId, isOwnerClientUpdate = true)
        }
    } catch (e: Exception) {
    }
}
