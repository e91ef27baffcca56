/*
 * Lifts a user's block in a room through the room service. Type 1 clears a room block and type 2
 * clears a mic block. On success it posts the matching RxBus event, which list adapters use to
 * reload, and then calls success. Any other outcome calls error. A failed removal of either type
 * also shows a "delete failed" toast.
 */
package com.galviza.func.lantaren.ui.setting.forbidden

import app.api2.ServiceFactory as ApiServiceFactory
import app.api3.RoomService2 as RoomService
import app.util2.RxBus
import app.lantaren.event.ForbiddenUserEvent
import app.lantaren.event.RoomBlockRemovedEvent
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.MicForbiddenRequest
import com.galviza.func.lantaren.data.RoomForbiddenRequest

// type 1 removes a room block, type 2 removes a mic block
suspend fun removeRoomBlock(
    type: Int?,
    userId: String,
    roomId: Long?,
    error: () -> Unit,
    success: () -> Unit
) {
    // An exception during the call becomes null here, so network errors follow the same error path
    // as an unknown type.
    val response: ResponseEntity<Any?>? = try {
        if (type == 1) {
            val request = RoomForbiddenRequest(userId, roomId)
            ApiServiceFactory.createApi(RoomService::class.java)
                .removeFromBlacklist(request)
        } else if (type == 2) {
            // The mic request is always sent with status 0.
            val status: Int = 0
            val request = MicForbiddenRequest(userId, roomId, status)
            ApiServiceFactory.createApi(RoomService::class.java)
                .updateMicBlackList(request)
        } else {
            // An unknown type, for example 3, sends no request, calls error and shows no toast.
            null
        }
    } catch (e: Exception) {
        null 
    }

    if (response == null) {
        error()
    } else {
        if (response.isSuccess()) {
            if (type == 1) {
                // The event is posted before success runs, so listeners already know of the
                // removal when the caller's success handler runs.
                RxBus.Holder.INSTANCE.post(RoomBlockRemovedEvent(roomId, userId))
            } else if (type == 2) {
                RxBus.Holder.INSTANCE.post(
                    ForbiddenUserEvent(roomId, userId)
                )
            }
            success()
        } else {
            error()
        }
    }
    // A toast is shown only when a request of type 1 or 2 failed or returned no response.
    if (response == null || !response.isSuccess()) {
        if (type == 1 || type == 2) {
            ToastUtils2.showToastRes(R.string.delete_failed)
        }
    }
}
