/*
 * Switches a room to the one-to-eight type on the server. On success, it writes that type into
 * roomInfoLive and sends a new battle invitation that refers to the previous battle id. The server
 * call runs in the caller's coroutine, while the invitation is launched in viewModelScope. A
 * rejected change shows the server message as a toast, and a thrown exception shows a generic
 * network error.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import app.api2.buildMultipartBody
import app.api2.ServiceFactory
import app.api3.RoomService2
import kotlinx.coroutines.launch

suspend fun LantaRenViewModel.battleAgainRequest(
    roomSystemId: String,
    battleId: String,
    callback: ((String?, Int?, String?) -> Unit)?
) {
    try {
        // The capacity of 4 is only a sizing hint, since just two entries are put.
        val params = HashMap<String, Any>(4)
        params["roomSystemId"] = roomSystemId
        params["type"] = RoomTypeEnum.ONE_TO_EIGHT.index
        buildMultipartBody(params).also { body ->
            ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(body).also { baseResp ->
                if (baseResp.isSuccess) {
                    // The held room object is changed in place and posted back, and if no room
                    // info is held yet, null is posted.
                    roomInfoLive.apply {
                        val roomInfo = value
                        roomInfo?.type = RoomTypeEnum.ONE_TO_EIGHT.index
                        postValue(roomInfo)
                    }
                    viewModelScope.launch {
                        sendBattleInvitationAgain(
                            lastBattleId = battleId, roomId = roomSystemId, callback = callback
                        )
                    }
                } else {
                    ToastUtils2.showToastMessage(baseResp.message)
                }
            }
        }
    } catch (e: Exception) {
        ToastUtils2.showToastRes(R.string.net_work_error_try)
    }
}
