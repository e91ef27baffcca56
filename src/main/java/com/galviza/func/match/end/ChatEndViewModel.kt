/*
 * Backs the end-of-call screen for one callId and type. evaluate sends a rating for the call and
 * reports through callbacks, while hangUp sends the hang-up request and publishes the returned
 * MatchDetail in matchDetail. Both run on viewModelScope, so work stops when the ViewModel is
 * cleared and the callbacks run on the main thread.
 */
package com.galviza.func.match.end

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.match.MatchDetail
import com.galviza.audiolive.common.utils.ToastUtils2
import app.api2.ServiceFactory as ApiServiceFactory
import kotlinx.coroutines.launch
import app.match.api.MatchApi

class ChatEndViewModel(private val callId: String, private val type: String) :
    ViewModel() {

    /**
     * Stays null until a hang-up request succeeds.
     */
    val matchDetail: MutableLiveData<MatchDetail?> = MutableLiveData(null)

    /**
     * Cleared here only on failure; a success leaves its value unchanged.
     */
    var evaluating = false

    fun evaluate(
        evaluation: String,
        error: () -> Unit,
        success: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                val params = mapOf(
                    "callId" to callId,
                    "evaluation" to evaluation,
                )
                val resp = ApiServiceFactory.createApi(MatchApi::class.java).evaluate(params)
                // On a failed response, error runs before the server message is toasted; a thrown
                // exception calls error with no toast.
                if (resp.isSuccess()) {
                    success.invoke()
                } else {
                    evaluating = false
                    error.invoke()
                    ToastUtils2.showToastMessage(resp.message)
                }
            } catch (e: Exception) {
                evaluating = false
                error.invoke()
            }
        }
    }

    fun hangUp() {
        viewModelScope.launch {
            try {
                val params = mapOf(
                    "callId" to callId,
                    "type" to type,
                )
                // Request and network exceptions are swallowed, so matchDetail simply stays
                // unchanged.
                val resp = ApiServiceFactory.createApi(MatchApi::class.java).voiceHangUp(params.toMutableMap())
                if (resp.isSuccess()) {
                    // The body may itself be null, which observers receive as null.
                    matchDetail.postValue(resp.body)
                }
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    class Factory(
        roomId: String?,
        private val callId: String?,
        userId: String?,
        from: String?,
        private val type: String?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds ChatEndViewModel whatever class is requested; a null callId or type
            // becomes an empty string.
            return ChatEndViewModel(callId ?: "", type ?: "") as T
        }
    }
}
