/*
 * Loads popular room theme mall listings and shows loading, failure and result state through
 * LiveData fields. loadData sets isLoading, clears loadFailed, fetches the list, posts it or sets
 * loadFailed, and resets isLoading in finally. Factory builds the view model with no arguments.
 */
package com.galviza.func.lantaren.ui.roomtheme.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.data.MallDetails
import kotlinx.coroutines.launch

class RoomThemePopularViewModel : ViewModel() {

    val isLoading = MutableLiveData(false)
    val loadFailed = MutableLiveData(false)
    val malls = MutableLiveData<List<MallDetails>?>(null)

    fun loadData() {
        viewModelScope.launch {
            try {
                isLoading.postValue(true)
                loadFailed.postValue(false)
                val response = ServiceFactory
                    .createApi(RoomService2::class.java)
                    .getPopularRoomThemes()
                if (response.isSuccess()) {
                    // Null entries are removed, and a null body posts null, so observers see the
                    // same value as before any load.
                    malls.postValue(response.body?.filterNotNull())
                } else {
                    loadFailed.postValue(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loadFailed.postValue(true)
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RoomThemePopularViewModel() as T
        }
    }
}
