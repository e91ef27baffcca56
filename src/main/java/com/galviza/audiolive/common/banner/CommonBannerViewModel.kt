/*
 * Loads the banner list for a position key and publishes it through the banners LiveData. A blank
 * key or an unsuccessful response posts an empty list. A request that throws is retried after a
 * one-second pause. retryCount is only ever incremented, so every request made through one
 * ViewModel shares the same retry limit.
 */
package com.galviza.audiolive.common.banner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.galviza.audiolive.common.widget.bean.BannerBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonBannerViewModel:ViewModel() {

    private var retryCount = 0
    val banners = MutableLiveData<List<BannerBean>>()

    // Waits a second and requests again; gives up with an empty list after too many attempts.
    private suspend fun retryReqData(pos: String?) {
        // The first failure raises the count from 0 to 1. Retries continue until it reaches 4, and
        // the next failure posts an empty list, giving five attempts in all.
        if (retryCount > 3) {
            banners.postValue(emptyList())
            return
        }
        retryCount++
        delay(1000)
        requestData(pos)
    }

    fun requestData(pos: String?) {
        if (pos.isNullOrBlank()) {
            banners.postValue(emptyList())
            return
        }
        // Running in viewModelScope means a pending delay or retry is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch {
            val entity = try {
                ServiceFactory.createApi(AppApiService::class.java).getBanner(pos)
            } catch (e: Exception) {
                null
            }
            if (entity != null) {
                if (entity.isSuccess) {
                    banners.postValue(entity.body)
                } else {
                    banners.postValue(emptyList())
                }
            } else {
                retryReqData(pos)
            }
        }
    }


}
