/*
 * Fetches one product's GoogleIllustrate record through WalletApi and publishes it in productInfo
 * for observers. The factory always builds the model with no arguments.
 */
package com.galviza.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.wallet.billing.GoogleIllustrate
import kotlinx.coroutines.launch
import app.wallet.WalletApi

class GoogleIllustrateViewModel : ViewModel() {

    val productInfo = MutableLiveData<GoogleIllustrate?>()

    /** The confirm dialog's name for [getData]. */
    fun loadProduct(productId: String) = getData(productId)

    fun getData(productId: String) {
        viewModelScope.launch {
            // An exception and a response without a body both post null, so observers get the same
            // null for a failure and for a missing product.
            val result = try {
                ServiceFactory.createApi(WalletApi::class.java).getGoogleIllustrate(productId).body
            } catch (e: Exception) {null}
            productInfo.postValue(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory() : ViewModelProvider.Factory {
        /** The decompiled supplier's form; the kind is not read. */
        constructor(kind: Int) : this()

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GoogleIllustrateViewModel() as T
        }
    }
}
