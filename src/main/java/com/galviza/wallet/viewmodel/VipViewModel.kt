/*
 * Fetches VIP level info for a user from WalletApi and posts the response body to vipData.
 */
package com.galviza.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.wallet.WalletApi
import app.wallet.billing.DeepLinkData
import kotlinx.coroutines.launch

class VipViewModel: ViewModel() {

    val vipData = MutableLiveData<DeepLinkData>()


    fun getVipData(userId:String?) {
        viewModelScope.launch {
            val responseEntity = try {
                ServiceFactory.createApi(WalletApi::class.java).getVipLevelInfo(userId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val deepLinkData = responseEntity?.body
            // On an exception or an empty body, null is posted, so observers must handle a null
            // value.
            vipData.postValue(deepLinkData)
        }
    }
}
