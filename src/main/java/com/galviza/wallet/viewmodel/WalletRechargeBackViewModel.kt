package com.galviza.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.wallet.WalletApi
import kotlinx.coroutines.launch

class WalletRechargeBackViewModel : ViewModel() {
    val urlLiveData = MutableLiveData<String>()
    val linkLiveData = MutableLiveData<String>()

    init {
        // Runs once per ViewModel instance, so a configuration change keeps the posted values
        // without refetching.
        loadData()
    }

    /** The coin screen's names: the recharge-back banner's image and link, and its load. */
    val bannerImage: MutableLiveData<String> get() = urlLiveData
    val bannerLink: MutableLiveData<String> get() = linkLiveData
    fun loadRechargeBack() = loadData()

    fun loadData() {
        viewModelScope.launch {
            // A failed request is treated like an empty response
            val response = try {
                ServiceFactory.createApi(WalletApi::class.java)
                    .getRechargeStatus()
            } catch (e: Exception) {
                null
            } ?: return@launch
            // An unsuccessful response posts nothing and leaves both values unchanged.
            if (!response.isSuccess) {
                return@launch
            }
            // response.body holds the "url" and "link" strings
            response.body?.also {
                val url = it["url"]
                url?.also { urlLiveData.postValue(url) }
                val link = it["link"]
                link?.also { linkLiveData.postValue(link) }
            }
        }
    }

}
