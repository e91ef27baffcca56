/*
 * Reloads the room's owner and manager list into userTypeList and publishes it through
 * userTypeLive; a failed response or an exception leaves the list untouched.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import android.util.Log
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.RoomUserTypeList
import app.api2.ServiceFactory
import app.api3.RoomService2

suspend fun LantaRenViewModel.refreshOwnersAndManagers(roomInfoIdParam: Long?) {
    try {
        val roomService = ServiceFactory.createApi(RoomService2::class.java)
        val responseEntity: ResponseEntity<RoomUserTypeList?> = roomService.getRoomOwnersAndManagers(roomInfoIdParam)
        if (responseEntity.isSuccess) {
            // The list is cleared only on success, so a successful response with a null body or a
            // null list publishes an empty list.
            userTypeList.clear()
            responseEntity.body?.roomUserTypeInfos?.let {
                userTypeList.addAll(it)
            }
            userTypeLive.postValue(userTypeList)
        }
    } catch (e: Exception) {
        Log.e("LantaRenViewModel", e.toString())
        e.printStackTrace()
    }
}
