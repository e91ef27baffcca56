package com.galviza.func.match.call

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.CallMaterData
import kotlinx.coroutines.launch

class CallViewModel(val callerId: String, val calledUserId: String) : ViewModel() {

    /** Saves the invite on the server so a callee who is offline gets it when they come back. */
    fun sendOfflineCall(data: CallMaterData) {
        viewModelScope.launch { OfflineCallSender(this@CallViewModel, data).run() }
    }

    /** Loads the called user's profile for the dialing screen (name, avatar, age and gender). */
    fun getUserInfo(callBack: (code: Int?, message: String?, UserInfo?) -> Unit) {
        viewModelScope.launch { CallViewModelUserInfoTask(this@CallViewModel, callBack).run() }
    }

    class Factory(val callerId: String, val calledUserId: String) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so any requested type gets a CallViewModel and the unchecked
            // cast fails only where the result is used.
            return CallViewModel(callerId, calledUserId) as T
        }
    }

}
