/*
 * Unbinds an account of a given type through the user account API. A loading flag and a success
 * signal are exposed as LiveData, and a bus event is posted on success.
 */
package com.galviza.login.act

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import bf.BindPhoneHolder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.livedata.BusMutableLiveData
import app.util2.RxBus
import login.UserAccountApi
import login.BindParam
import kotlinx.coroutines.launch

class UnbindViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val unbindSuccess = BusMutableLiveData<Long>()

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared before it
     * returns.
     */
    fun unbind(type: String) {
        viewModelScope.launch {
            loadingState.postValue(true)
            val bean = try {
                ServiceFactory.createApi(UserAccountApi::class.java).unbindAccount(
                    BindParam(accountType = type)
                )
            } catch (e: Exception) {
                // Any exception becomes a null result, which takes the failure branch below.
                null
            }
            loadingState.postValue(false)
            if (bean?.isSuccess() == true) {
                //发送消息
                RxBus.Holder.instance.post(BindPhoneHolder())
                // A timestamp is posted so that each success carries a distinct value.
                unbindSuccess.postValue(System.currentTimeMillis())
            } else {
                // After an exception the message passed here is null.
                ToastUtils2.showToastOrDefault(bean?.message)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns an UnbindViewModel whatever class is requested, through an unchecked cast.
            return UnbindViewModel() as T
        }
    }

}
