/*
 * Sends a room-creation upload through the room service and reports the outcome to an optional
 * listener, clearing the shared isLoading flag whether the call succeeds, is rejected or throws.
 */
package com.galviza.func.lantaren.ui.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.RoomInfo
import kotlinx.coroutines.launch
import app.api3.RoomService2 as RoomService

class CreateRoomViewModel: ViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared; a rejected
     * response shows its message as a toast before onFailed is called.
     */
    fun createRoom(fileRequestBody: ProgressRequestBody, listener: CreateRoomListener?){
        viewModelScope.launch {
            try {
                val entity = ServiceFactory.createApi(RoomService::class.java).createRoom(fileRequestBody)
                isLoading.postValue(false)
                if(entity.isSuccess()) listener?.onSuccess(entity.body)
                else{
                    ToastUtils2.showToastMessage(entity.message)
                    listener?.onFailed()
                }
            }catch (e: Exception){
                // Exceptions show no toast, and the listener only receives onFailed.
                isLoading.postValue(false)
                listener?.onFailed()
            }
        }
    }

    interface CreateRoomListener{
        fun onSuccess(body: RoomInfo)
        fun onFailed()
    }
}
