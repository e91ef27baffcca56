package com.galviza.mall.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.mall.api.MallEquipmentApi
import com.kingja.loadsir.callback.Callback
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import kotlinx.coroutines.launch

/**
 * Loads the mall details for tabId when the ViewModel is created; getDetails reloads them (pull to
 * refresh, error page).
 */
class CarViewModel(val tabId:String) : ViewModel() {

    val details:MutableLiveData<List<MallDetails>> = MutableLiveData()

    val callbackType:MutableLiveData<Class<out Callback>> = MutableLiveData()

    val refreshing:MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Initial load, not a pull-to-refresh
        getDetails(false)
    }

    /** Loads the tab's items; a pull to refresh shows the spinner instead of the loading page. */
    fun getDetails(isPullRefresh: Boolean) {
        viewModelScope.launch {
            // The run block gives return@run a target, so each failure state ends the load before
            // details is posted.
            run {
                if (isPullRefresh) {
                    refreshing.postValue(true)
                }else {
                    callbackType.value = LoadingCallback::class.java
                }

                var response: ResponseEntity<List<MallDetails>>? = null
                val isPullRefresh2 = isPullRefresh
                try {
                    response = ServiceFactory.createApi(MallEquipmentApi::class.java).getMallDetails(tabId)
                } catch (e: Exception) {
                    // A failed request is shown as the error state below
                }
                if (isPullRefresh2) {
                    refreshing.postValue(false)
                }
                // Response is still null if the request threw, so an exception and an unsuccessful
                // response both end in the error state.
                if (!(response != null && response.isSuccess())) {
                    callbackType.value = ErrorCallback::class.java
                    return@run
                }
                val list = response!!.body
                if (list!!.isEmpty()) {
                    callbackType.value = EmptyCallback::class.java
                    return@run
                }
                details.postValue(list)
            }
        }
        
    }


    class Factory(val tabId:String) :ViewModelProvider.Factory{

        /**
         * Ignores modelClass and always builds a CarViewModel for the given tabId.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CarViewModel(tabId) as T


    }

}
