/*
 * Loads the pay-channel country list through WalletApi and holds the chosen country. Each LiveData
 * is also exposed under a View name that refers to the same object. getChannelCountryList drives
 * loadState, and selectCountry may be called from any thread.
 */
package com.galviza.wallet.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch
import app.wallet.WalletApi

class PayChannelCountryViewModel : ViewModel() {
    val channelCountries = MutableLiveData<List<String>?>()
    val loadState = MutableLiveData(0)
    val selectedCountry = MutableLiveData<String?>()
    val countriesView: MutableLiveData<List<String>?> = channelCountries
    val loadStateView: MutableLiveData<Int> = loadState
    val selectedCountryView: MutableLiveData<String?> = selectedCountry

    fun selectCountry(countryCode: String) {
        // On the main thread the value is set at once, so a read right after sees it. On other
        // threads postValue hands it to the main thread later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            selectedCountry.value = countryCode
        } else {
            selectedCountry.postValue(countryCode)
        }
    }

    fun getChannelCountryList() {
        viewModelScope.launch {
            loadState.postValue(0)
            val responseEntity = try {
                ServiceFactory.createApi(WalletApi::class.java).getCountryList()
            } catch (e: Exception) {
                null
            }
            if (responseEntity?.isSuccess == true) {
                val result = responseEntity.body
                channelCountries.postValue(result.orEmpty())
                // States are 0 loading, 1 success with a null or empty body (countries then hold
                // an empty list), 2 loaded, and 3 failed or threw.
                loadState.postValue(if (result.isNullOrEmpty()) 1 else 2)
            } else {
                loadState.postValue(3)
                ToastUtils2.showToastOrDefault(responseEntity?.message)
            }
        }
    }
}
