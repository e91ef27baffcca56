/*
 * Fetches recharge package info once when created and publishes it as a list, a header string and
 * a LoadSir page state. A missing response or a failed one sets the error state. A success sets
 * success and posts the list when the list has entries, and sets empty otherwise. The header URL
 * is posted on its own whenever it is present, whatever the list holds.
 */
package com.galviza.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory as ApiServiceFactory
import app.wallet.WalletApi
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.wallet.data.RechargeBackInfo
import kotlinx.coroutines.launch

class RechargeBackModel(
    application: Application
) : ViewModel() {

    val rechargeBackInfos = MutableLiveData<List<RechargeBackInfo>?>()
    val message: MutableLiveData<String?> = MutableLiveData<String?>()
    val pageState = MutableLiveData<Class<out Callback?>?>()

    init {
        // Runs the fetch from the constructor; the screen can call `init()` again to retry.
        init()
    }

    fun init() {
        viewModelScope.launch {
            val response = try {
                ApiServiceFactory.createApi(WalletApi::class.java)
                    .getRechargePackageInfo()
            } catch (e: java.lang.Exception) {
                null
            }

            if (response == null) {
                pageState.postValue(ErrorCallback::class.java)
                return@launch
            }

            if (response.isSuccess) {
                val headUrl = response.body.headUrl
                val infoList = response.body.infoList
                // An empty list only changes the state to empty and does not post to
                // `rechargeBackInfos`, so observers keep any earlier list.
                if (!infoList.isNullOrEmpty()) {
                    pageState.postValue(SuccessCallback::class.java)
                    rechargeBackInfos.postValue(infoList)
                } else {
                    pageState.postValue(EmptyCallback::class.java)
                }

                if (headUrl != null) {
                    message.postValue(headUrl)
                }
            } else {
                pageState.postValue(ErrorCallback::class.java)
            }
        }
    }

    /**
     * Creates a RechargeBackModel for whatever class is requested, passing only the Application.
     */
    class Factory(private val app: Application, message: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RechargeBackModel(app) as T
        }
    }
}
