/*
 * Loads the pay channels for the `from` value and shows only those for one chosen country,
 * publishing each result through LiveData. Construction starts a load, and later calls fetch again
 * only when forced or when no channels have been published yet. A load moves `pageState` to
 * loading, then to error, empty or success. On success it keeps the full list, publishes its
 * distinct country codes, and picks a country: the user's saved pick, then the profile country,
 * then "OTHERS", then the first code. It then publishes the channels that match that country or
 * have no country.
 */
package com.galviza.wallet.viewmodel

import app.util2.SpKv
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory as ApiServiceFactory
import app.wallet.WalletApi
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.data.PayChannel
import kotlinx.coroutines.launch

class PayChannelViewModel(private val from: String = "") : ViewModel() {

    /**
     * The whole unfiltered body of the last successful response, which may be null or empty; it is
     * not reset when a later request fails.
     */
    var payChannels: List<PayChannel>? = null
        private set

    /**
     * Only the channels for `selectedCountry`, plus those with no country; observers never see the
     * full list here.
     */
    val channels = MutableLiveData<List<PayChannel>?>()
    val countryCodes = MutableLiveData<List<String?>>()
    val selectedCountry = MutableLiveData<String>()
    /**
     * Holds a LoadSir callback class, for example LoadingCallback or ErrorCallback, that the
     * screen switches to.
     */
    val pageState = MutableLiveData<Class<out Callback?>?>()

    init {
        loadData(false)
    }

    /** The pay channels, loaded again when [force]; the screens' name for [loadData]. */
    fun loadPayChannels(force: Boolean) = loadData(force)

    fun loadData(force: Boolean) {
        if (force || channels.value.isNullOrEmpty()) {
            viewModelScope.launch {
                pageState.postValue(LoadingCallback::class.java)
                var resp: ResponseEntity<List<PayChannel>>? = null
                try {
                    // Any thrown exception leaves `resp` null, so network and parsing failures
                    // both end in ErrorCallback.
                    resp = ApiServiceFactory.createApi(WalletApi::class.java).getPayChannelListV4(from)
                } catch (e: Exception) {
                    e.toString()
                }

                if (resp == null) {
                    pageState.postValue(ErrorCallback::class.java)
                } else {
                    if (resp.isSuccess) {
                        val list = resp.body
                        payChannels = list
                        if (!list.isNullOrEmpty()) {
                            // groupBy keeps first-seen order, so countries [PH, null, ID, PH, ""]
                            // give the keys [PH, null, ID, ""], and the filter reduces them to
                            // [PH, ID].
                            val distinctCountries = list.groupBy { it.country }.keys.filter { !it.isNullOrEmpty() }
                            countryCodes.postValue(distinctCountries)

                            val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                            // The store name starts with the user id, or with nothing when no user
                            // is known, so each user's pick is kept apart.
                            val sp = SpKv.getInstance("${userId}USER_INFO_SP")
                            val saved = sp.preferences.getString("USER_THIRD_COUNTRY_PICKED", null)
                            val savedUpper = saved?.uppercase()
                            // The saved pick is upper-cased but the codes are not, so "ph" matches
                            // "PH" only when the server sends upper-case codes.
                            val matchSaved = savedUpper?.let { s -> distinctCountries.firstOrNull { it == s } }
                            val userCountryUpper = UserInfoService.getUserInfo()?.country?.uppercase()
                            val matchUser = distinctCountries.firstOrNull { it == userCountryUpper }
                            val matchOthers = distinctCountries.firstOrNull { it == "OTHERS" }
                            // Saved pick first, then the user's country, then "OTHERS", then the first one
                            selectedCountry.value = matchSaved ?: matchUser ?: matchOthers ?: distinctCountries.firstOrNull()

                            // If no channel has a country, the selection is null and every channel
                            // passes, because each has a null or empty country.
                            val filtered = list.filter { it.country.isNullOrEmpty() || it.country == selectedCountry.value }
                            channels.postValue(filtered)
                            if (filtered.isNullOrEmpty()) {
                                pageState.postValue(EmptyCallback::class.java)
                            } else {
                                pageState.postValue(SuccessCallback::class.java)
                            }
                        } else {
                            pageState.postValue(EmptyCallback::class.java)
                        }

                    } else {
                        pageState.postValue(ErrorCallback::class.java)
                    }
                }
            }
        }
    }

    class Factory(
        message: String? = null,
        private val from: String = ""
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a PayChannelViewModel for whatever class is requested and passes along only
            // `from`.
            return PayChannelViewModel(from) as T
        }
    }
}
