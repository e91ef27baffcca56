package com.galviza.login.act

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galviza.framework.livedata.BusMutableLiveData

class ChangePasswordViewModel : ViewModel() {

    // True while a password change request is in flight.
    val loading = MutableLiveData<Boolean>()

    // Time in millis of the last successful password change.
    val passwordChangedAt = BusMutableLiveData<Long>()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChangePasswordViewModel() as T
        }
    }
}
