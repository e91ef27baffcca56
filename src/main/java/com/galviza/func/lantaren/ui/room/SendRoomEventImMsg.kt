/*
 * Loads the room's event info and passes it to showImMsg as a message of type 1014. A failed
 * response, a null body or an exception shows nothing, and the exception is not even printed.
 */
package com.galviza.func.lantaren.ui.room

import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.func.lantaren.data.RoomEventInfo
import com.galviza.func.lantaren.ui.base.MsgEntity

suspend fun LantaRenActivity.sendRoomEventImMsg(roomId: String) {
    val roomEventInfo: RoomEventInfo? = try {
        val body = ServiceFactory.createApi(RoomService2::class.java).getRoomEventInfo(roomId)
        if (body?.isSuccess() == true) {
            body.body
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
    if (roomEventInfo != null) {
        val msg = MsgEntity()
        msg.type = 1014
        msg.roomEventInfo = roomEventInfo
        showImMsg(msg)
    }
}
