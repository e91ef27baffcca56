package com.galviza.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.wallet.data.FirstRechargeResponse
import com.galviza.wallet.data.FirstRechargeRewardData
import kotlinx.coroutines.launch
import app.wallet.WalletApi

/**
 * loadState codes as posted here: 0 when a load starts, 2 when usable data arrived, 3 on failure
 * or too few entries.
 */
class FirstRechargeViewModel : ViewModel() {
    companion object {
        private const val TAG = "FirstRechargeViewModel"
    }

    val loadState = MutableLiveData(0)
    val rechargeInfo = MutableLiveData<FirstRechargeResponse?>()
    val rewards = MutableLiveData<List<FirstRechargeRewardData?>>()
    val errorMessage = MutableLiveData<String?>()
    var packId: Long? = null
    /**
     * Starts as true and becomes true again only when purchaseStatus is exactly 1.
     */
    var purchased: Boolean = true
    var channelEnabled: Boolean = false
    var currencyDesc: String? = null

    /** The packs of the first recharge as they load (only loaded answers). */
    val packsLiveData: LiveData<FirstRechargeResponse> = MediatorLiveData<FirstRechargeResponse>().apply {
        addSource(rechargeInfo) { if (it != null) value = it }
    }
    /** The selected pack's recharge value and rewards, as the screen selects a pack. */
    val rechargeValueLiveData = MutableLiveData<String>()
    val rewardListLiveData = MutableLiveData<List<FirstRechargeRewardData>>()
    /** [loadState] under the screen's name: 0 loading, 2 loaded, 3 failed. */
    val loadStatusLiveData: MutableLiveData<Int> get() = loadState

    /** The product of the selected pack. */
    var productId: Long?
        get() = packId
        set(value) {
            packId = value
        }

    /** The currency the packs are priced in. */
    val currency: String? get() = currencyDesc

    /**
     * Whether this user may still buy the first recharge: not once the loaded info says it was
     * bought ([purchased]); every payment is refused then. Before the info loads nothing is refused.
     */
    val filterPassed: Boolean get() = rechargeInfo.value == null || !purchased

    /** Whether the user is led to choose a pay channel (the channel view is enabled for them). */
    val guideSelectChannel: Boolean get() = channelEnabled

    fun loadPacks() = refreshPackInfo()

    fun loadConfig() = refreshUserChannelStatus()

    fun refreshPackInfo() {
        viewModelScope.launch {
            loadState.postValue(0)
            try {
                val responseEntity = ServiceFactory.createApi(WalletApi::class.java)
                    .getFirstRechargeInfo()
                val result = responseEntity.body
                if (responseEntity.isSuccess && result != null) {
                    loadState.postValue(2)
                    rechargeInfo.postValue(result)
                    purchased = result.purchaseStatus == 1
                    currencyDesc = result.currencyDesc
                    // A reward needs at least two infoList entries. With fewer, the final state is
                    // 3 even though 2 was posted above.
                    val hasReward = !result.infoList.isNullOrEmpty() && result.infoList?.size!! >= 2
                    if (!hasReward) {
                        loadState.postValue(3)
                    } else {
                        // Copies the pack's currency text into every reward, so reward items carry
                        // it themselves.
                        result.infoList?.forEach {
                            it.rewardList?.forEach { reward ->
                                reward.currencyDesc = currencyDesc
                            }
                        }
                        // Posted again after the rewards are stamped, so observers receive the
                        // updated objects.
                        rechargeInfo.postValue(result)
                        loadState.postValue(2)
                    }
                } else {
                    ToastUtils2.showToastOrDefault(responseEntity.message)
                    loadState.postValue(3)
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message)
                ToastUtils2.showNetworkError()
                loadState.postValue(3)
            }
        }
    }

    fun refreshUserChannelStatus() {
        viewModelScope.launch {
            // A null body or any exception leaves the channel disabled.
            var enable = false
            try {
                val responseEntity = ServiceFactory.createApi(AppApiService::class.java)
                    .getPayChannelViewStatus()
                val ret = responseEntity.body
                if (ret != null) {
                    enable = ret
                }
            } catch (e: Exception) {
                // ignore
            }
            // Written once, after the call finishes or fails.
            channelEnabled = enable
        }
    }

    /**
     * Always builds this view model, whatever modelClass asks for. The cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FirstRechargeViewModel() as T
        }
    }
}
