/*
 * Backs a room screen with two coroutine requests on viewModelScope: clearing a room's chat with a
 * callback on success, and loading room info into roomInfo. Only getRoomInfo drives requestState,
 * posting 0 before the call and 1 after it whether it succeeds, fails or throws.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.RoomInfo
import app.api2.ServiceFactory
import app.api3.RoomService2 as RoomService
import kotlinx.coroutines.launch

class RoomEffectFragmentViewModel : ViewModel() {

    /**
     * Posted only by getRoomInfo: 0 while loading, 1 when done.
     */
    val requestState = MutableLiveData<Int>()
    /**
     * Starts as null and keeps its last value when a load fails.
     */
    val roomInfo = MutableLiveData<RoomInfo?>(null)

    /**
     * Only a response that came back and failed shows its message. A null response shows nothing;
     * a successful one runs [onCleared].
     */
    fun clearChatMsg(roomId: Long?, onCleared: () -> Unit) {
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(RoomService::class.java)
                // A null roomId is sent as the text "null".
                val response = api.clearRoomChat(roomId.toString())
                if (response != null && !response.isSuccess) {
                    ToastUtils2.showToastText(response.message)
                } else if (response != null) {
                    onCleared()
                }
            } catch (e: Exception) {
                // Network errors and any other exception show the same retry toast.
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                e.printStackTrace()
            }
        }
    }

    fun getRoomInfo(roomId: Long?) {
        viewModelScope.launch {
            try {
                requestState.postValue(0)
                val api = ServiceFactory.createApi(RoomService::class.java)
                val response = api.getRoomInfo(roomId)
                if (response != null && response.isSuccess) {
                    // The body is posted as it is, so a successful response with a null body sets
                    // roomInfo to null.
                    roomInfo.postValue(response.body)
                } else {
                    ToastUtils2.showToastText(response?.message)
                }
                requestState.postValue(1)
            } catch (e: Exception) {
                requestState.postValue(1)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                e.printStackTrace()
            }
        }
    }
}
