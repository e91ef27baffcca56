/*
 * Fetches a room's auth list on viewModelScope and posts the response body to dataLiveData. A
 * thrown exception and a missing body both post null, so observers must handle null.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel

import app.api3.TurntableApi
import app.api2.ServiceFactory

import kotlinx.coroutines.launch

class ValriLorAuViewModel : ViewModel() {

    val dataLiveData = MutableLiveData<ValriLorAuModel>()

    fun getData(roomId: String) {
        viewModelScope.launch {
            val data = try {
                ServiceFactory.createApi(TurntableApi::class.java).getAuthList(roomId)
            } catch (e: Exception) {
                null
            }

            // postValue lets the value be delivered to observers from whatever thread the
            // coroutine resumes on.
            dataLiveData.postValue(data?.body)

        }
    }

}
