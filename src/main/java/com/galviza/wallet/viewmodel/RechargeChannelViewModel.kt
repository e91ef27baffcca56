/*
 * Holds the state behind a recharge-channel picker. getRechargeChannelList loads channels for a
 * country and publishes them together with a numeric list state. refreshUserChannelStatus
 * separately stores a boolean from another API. Several properties are aliases of the same
 * LiveData objects, so observers of either name see the same values.
 */
package com.galviza.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.wallet.data.RechargeChannelData

import app.api2.ServiceFactory
import app.api2.AppApiService
import app.wallet.WalletApi

import kotlinx.coroutines.launch

class RechargeChannelViewModel : ViewModel() {

    // 0 = loading, 1 = empty, 2 = loaded, 3 = error
    val listState = MutableLiveData<Int>(0)

    val _rechargeChannels = MutableLiveData<List<RechargeChannelData>>()
    val rechargeChannelsData: MutableLiveData<List<RechargeChannelData>> = _rechargeChannels

    val selectedChannel = MutableLiveData<RechargeChannelData>()

    /** The channel the first-recharge screen shows as current; the list's choice lands here too. */
    val channelLiveData = MutableLiveData<RechargeChannelData?>()

    /** A choice confirmed in the channel list: the same event as [selectedChannel]. */
    val confirmChannelLiveData: MutableLiveData<RechargeChannelData> get() = selectedChannel

    /** The channels of the last list load. */
    val channelListLiveData: MutableLiveData<List<RechargeChannelData>> get() = _rechargeChannels
    val _amount = MutableLiveData<Long>()
    val amountData: MutableLiveData<Long> = _amount

    fun getRechargeChannelList(country: String?) {
        viewModelScope.launch {
            // Every load first resets the state to 0, so a retry shows loading again before its
            // result arrives.
            listState.postValue(0)
            try {
                val walletApi: WalletApi = ServiceFactory.createApi(WalletApi::class.java)
                // A null country falls back to AppHelper.getDefaultLanguage().
                val response = walletApi.getFirstRechargeChannels(country ?: AppHelper.getDefaultLanguage())
                if (response.isSuccess()) {
                    _rechargeChannels.postValue(response.body)
                    // A null or empty body gives 1 and three channels give 2; the list is posted
                    // first either way.
                    listState.postValue(if (response.body.isNullOrEmpty()) 1 else 2)
                } else {
                    listState.postValue(3)
                }
            } catch (e: Exception) {
                // Any thrown exception logs, shows the network toast and ends in state 3, the same
                // state as an unsuccessful response.
                Log.e("FirstRechargeViewModel", e.message)
                ToastUtils2.showNetworkError()
                listState.postValue(3)
            }
        }
    }

    /**
     * A plain field, not LiveData: it changes only when the coroutine finishes, so earlier reads
     * see the previous value, initially false.
     */
    var isChannelEnabled = false
    fun refreshUserChannelStatus() {
        viewModelScope.launch {
            isChannelEnabled = try {
                val api: AppApiService = ServiceFactory.createApi(AppApiService::class.java)
                val response = api.getPayChannelViewStatus()
                // A null body counts as false, as does any exception below.
                response.body ?: false
            } catch (e: Exception) {
                false
            }
        }
    }
}
