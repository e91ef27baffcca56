/*
 * Holds a search keyword in a LiveData that starts without a value. The nested Factory creates
 * instances that take no arguments.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CpInviteSearchViewModel: ViewModel() {
    val keywordLiveData = MutableLiveData<String>()

    class Factory: ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CpInviteSearchViewModel() as T
        }
    }
}
