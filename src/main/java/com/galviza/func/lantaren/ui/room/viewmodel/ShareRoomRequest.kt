/*
 * Reports a room share to the server, sending roomId as its toString value. The response is
 * discarded, and any exception is only printed.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import app.api2.ServiceFactory
import app.api3.RoomService2

internal suspend fun shareRoomRequest(roomId: Any) {
    try {
        val roomService = ServiceFactory.createApi(RoomService2::class.java)
        val params = mutableMapOf<String, String>().apply {
            put("roomId", roomId.toString())
        }
        roomService.shareRoom(params)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
