/*
 * Asks the server to take a user off a mic seat and reports the result through the action
 * callback, with 0 for success and -1 otherwise. On success it also broadcasts a ROOM_USER_OFF_MIC
 * custom message to the room.
 */
package com.galviza.func.lantaren.ui.utils

import app.api2.ServiceFactory
import app.api3.RoomService2
import app.util2.JsonUtils
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp

suspend fun kickSeatOnServer(
        seatIndex: Int,
        roomSystemId: Long?,
        userId: String?,
        callback: TRTCVoiceRoomCallback.ActionCallback?
) {
    // Any exception from the call becomes null, which leads to the failure branch with code -1 and
    // no toast.
    val resp = try {
        ServiceFactory.createApi(RoomService2::class.java).downMic(
                mapOf(
                        "micPosition" to seatIndex.toString(),
                        "roomSystemId" to roomSystemId.toString(),
                        "userId" to (userId ?: "")
                )
        )
    } catch (e: Exception) {
        null
    }
    if (resp?.isSuccess() == true) {
        callback?.onCallback(0, "")
        // The broadcast is sent only when both ids are known, but the callback has already
        // reported success by this point.
        if (roomSystemId != null && userId != null) {
            val customRoomMessage = CustomRoomMessage("ROOM_USER_OFF_MIC").apply {
                roomId = roomSystemId
                this.userSimpleInfo = UserSimpleInfoVO().apply {
                    this.userId = userId
                }
            }
            TRTCVoiceRoom.sharedInstance(FwApp.instance)
                    .sendRoomCustomMsg(JsonUtils.toJson2(customRoomMessage), null)
        }
    } else {
        if (resp?.message?.isNotEmpty() == true) {
            resp.message?.let { ToastUtils2.showToastText(resp.message) }
        }
        callback?.onCallback(-1, "")
    }
}
