/*
 * Holds the voice call price for targetUserId: fetchPrice requests it from AppApiService in
 * viewModelScope and posts the body's price into priceLiveData, while Factory passes the user id
 * into the constructor.
 */
package com.galviza.audiolive.common.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import kotlinx.coroutines.launch

class CallBottomViewModel(val targetUserId: String?) : ViewModel() {
    val priceLiveData = MutableLiveData<String?>(null)

    fun fetchPrice() {
        viewModelScope.launch {
            try {
                val response =
                    ServiceFactory.createApi(AppApiService::class.java).getVoiceCallPrice(targetUserId)
                // On an unsuccessful response or an exception nothing is posted, so priceLiveData
                // keeps its last value, which is null until a fetch succeeds.
                if (response.isSuccess) {
                    priceLiveData.postValue(response.body?.price)
                }
            } catch (e: Exception) {
            }
        }
    }

    class Factory(val targetUserId: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CallBottomViewModel(targetUserId) as T
        }
    }
}
