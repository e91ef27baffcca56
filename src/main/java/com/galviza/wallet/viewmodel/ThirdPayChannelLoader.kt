/*
 * Fetches the pay-channel list once for each launch call and turns it into LiveData for one
 * ThirdPayChannelViewModel. The page state is set to Loading first. It becomes Error when the call
 * throws or answers without success, and Empty when the body is null or empty. Otherwise the
 * countries, the chosen country and that country's channels are posted, followed by a final state.
 * The whole list is also kept in the model's payChannels field.
 */
package com.galviza.wallet.viewmodel

import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.util2.SpKv
import app.wallet.WalletApi
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.UserInfoService
import com.kingja.loadsir.callback.SuccessCallback
import kotlinx.coroutines.launch

/**
 * Loads the third-party pay channels of a [ThirdPayChannelViewModel] in its scope: the countries
 * they serve (channelNamesLiveData), the country chosen (messageLiveData: the user's saved pick,
 * else their own country, else "OTHERS", else the first) and that country's channels, with the
 * page state as the load goes.
 */
object ThirdPayChannelLoader {
    @JvmStatic
    fun launch(model: ThirdPayChannelViewModel) {
        model.viewModelScope.launch {
            model.callbackLiveData.postValue(LoadingCallback::class.java)
            // A thrown exception becomes null, so it ends in the same Error state as a non-success
            // answer.
            val resp = try {
                ServiceFactory.createApi(WalletApi::class.java).getPayChannelListV4("")
            } catch (e: Exception) {
                null
            }
            if (resp == null || !resp.isSuccess) {
                model.callbackLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            val list = resp.body
            // This is stored before the emptiness check, so a null or empty body still replaces
            // any earlier list.
            model.payChannels = list
            if (list.isNullOrEmpty()) {
                model.callbackLiveData.postValue(EmptyCallback::class.java)
                return@launch
            }
            // First-seen order is kept: channel countries of SA, "", SA, EG and null become [SA,
            // EG].
            val countries = list.mapNotNull { it.country }.filter { it.isNotEmpty() }.distinct()
            model.channelNamesLiveData.postValue(countries)
            val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
            val saved = SpKv.getInstance("${userId}USER_INFO_SP").preferences
                .getString("USER_THIRD_COUNTRY_PICKED", null)?.uppercase()
            // The saved pick and the user's country are both upper-cased, but the server's country
            // values are compared as they come.
            val userCountry = UserInfoService.getUserInfo()?.country?.uppercase()
            // With countries [EG, OTHERS], no saved pick and user country "sa", SA matches
            // nothing, so OTHERS is chosen.
            val country = countries.firstOrNull { it == saved }
                ?: countries.firstOrNull { it == userCountry }
                ?: countries.firstOrNull { it == "OTHERS" }
                ?: countries.firstOrNull()
            model.messageLiveData.postValue(country)
            // Channels with no country are listed under whichever country is chosen.
            val channels = list.filter { it.country.isNullOrEmpty() || it.country == country }
            model.payChannelsLiveData.postValue(channels)
            model.callbackLiveData.postValue(
                if (channels.isEmpty()) EmptyCallback::class.java else SuccessCallback::class.java
            )
        }
    }
}
