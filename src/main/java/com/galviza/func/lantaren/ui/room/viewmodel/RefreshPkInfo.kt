/*
 * Fetches the room's PK info, sets lastEventTime to the current time when the room is in PK and to
 * 0 otherwise, then publishes the body to pkInfoLive.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.ResponseEntity
import app.api2.ServiceFactory
import app.api3.RoomService2

suspend fun LantaRenViewModel.refreshPkInfo(roomInfoIdParam: Long?) {
    try {
        val roomService = ServiceFactory.createApi(RoomService2::class.java)
        // A null room id throws at the non-null assertion; the catch below absorbs it, and nothing
        // is published.
        val responseEntity: ResponseEntity<PkInfo?> = roomService.getPkByRoomId(roomInfoIdParam!!.toString())
        if (responseEntity.isSuccess) {
            // A null body is treated as not in PK, giving 0, and that null body is still posted.
            lastEventTime = if (responseEntity.body?.isPkRoom() == true) {
                System.currentTimeMillis()
            } else {
                0
            }
            (pkInfoLive as MutableLiveData<PkInfo>).postValue(responseEntity.body)
        }
    } catch (e: Exception) {
        Log.e("LantaRenViewModel", e.toString())
        e.printStackTrace()
    }
}
