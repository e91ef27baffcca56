package com.galviza.func.lantaren.ui.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.utils.ToastUtils2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import kotlinx.coroutines.launch

/**
 * State of the mic-queue sheet: the room's seats (to tell whether the user already sits on one)
 * and leaving the queue.
 */
class InviteOnMicQueueViewModel : ViewModel() {

    /** The last seat list the room reported; null until the first update. */
    var seatList: List<LantaRenSeatEntity>? = null

    /**
     * Leaves the mic queue of the room; [success] runs once the server confirms. A failure shows
     * the server's message, or the network error when the request itself failed.
     */
    fun cancelApplicationMic(roomId: String?, success: () -> Unit) {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(RoomService2::class.java).cancelApplicationMic(roomId)
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess == true) {
                success()
            } else if (!response?.message.isNullOrEmpty()) {
                ToastUtils2.showToastText(response?.message)
            } else {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = InviteOnMicQueueViewModel() as T
    }
}
