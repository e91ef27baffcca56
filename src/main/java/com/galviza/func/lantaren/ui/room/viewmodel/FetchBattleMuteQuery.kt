/*
 * Queries the battle mute state and, on success, tags the result with the requesting room id
 * before publishing it on muteQueryLive.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.func.lantaren.data.BattleMuteQueryModel

suspend fun LantaRenViewModel.fetchBattleMuteQuery(battleId: String, roomSystemId: Long?) {
    try {
        val service = ServiceFactory.createApi(RoomService2::class.java)
        val response = service.getBattleMuteQuery(battleId, roomSystemId = roomSystemId)
        if (response.isSuccess) {
            // A null body skips the tag but is still published as null, and setting value directly
            // is allowed by LiveData only on the main thread.
            response.body?.apply {
                // A null roomSystemId is stored as the text "null".
                mReqRoomId = roomSystemId.toString()
            }.let {
                (muteQueryLive as MutableLiveData<BattleMuteQueryModel?>).value = response.body
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
