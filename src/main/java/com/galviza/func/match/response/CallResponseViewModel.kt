/*
 * Holds the call data parsed from an event for a call-response screen. Factory parses event.msg
 * into callData and creates resultLiveData. Instances built any other way leave that lateinit
 * property unset, and getAcceptPrice would then throw. acceptCall reports the server's code and
 * message through a callback and sets loading while the request runs. getAcceptPrice posts the
 * spend description to resultLiveData.
 */
package com.galviza.func.match.response

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.galviza.audiolive.common.data.CallMaterData
import app.api2.ServiceFactory
import app.match.api.MatchApi
import app.util2.JsonUtils

class CallResponseViewModel : ViewModel() {
    lateinit var resultLiveData: MutableLiveData<String>
    internal var callData: CallMaterData? = null

    class Factory(private val event: C2cCallEvent2?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast to T holds only when modelClass is CallResponseViewModel.
            return CallResponseViewModel().apply {
                this.resultLiveData = MutableLiveData()
                this.callData = JsonUtils.fromJson(event?.msg, CallMaterData::class.java)
            } as T
        }
    }

    var loading = false

    suspend fun acceptCall(callBack: ((code: Int, msg: String?) -> Unit)?) {
        loading = true
        try {
            val api = ServiceFactory.createApi(MatchApi::class.java)
            val body = mapOf("callId" to callData?.recordId)
            val res = api.acceptCall(body)
            callBack?.invoke(res.code, res.message)
        } catch (e: Exception) {
            // Exceptions reach the caller as code -1 with the exception's message, so callers
            // handle one callback shape for both outcomes.
            callBack?.invoke(-1, e.message)
        } finally {
            // loading is cleared on every path, including when the request throws.
            loading = false
        }
    }

    suspend fun getAcceptPrice() {
        try {
            val api = ServiceFactory.createApi(MatchApi::class.java)
            val res = api.getCallSpendDesc(callData?.recordId)
            // A non-success response posts nothing, while an exception posts null. Observers
            // therefore see null only after a thrown failure.
            if (res.isSuccess()) {
                resultLiveData.postValue(res.body)
            }
        } catch (e: Exception) {
            resultLiveData.postValue(null)
        }
    }
}
