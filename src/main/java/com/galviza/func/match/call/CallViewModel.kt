package com.galviza.func.match.call

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CallViewModel(val callerId: String, val calledUserId: String) : ViewModel() {

    class Factory(val callerId: String, val calledUserId: String) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so any requested type gets a CallViewModel and the unchecked
            // cast fails only where the result is used.
            return CallViewModel(callerId, calledUserId) as T
        }
    }

}
