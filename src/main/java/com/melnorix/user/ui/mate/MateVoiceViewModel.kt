/*
 * Drives the mate voice screen: it loads the current voice record, fetches recording tips, uploads
 * a recorded file and registers it, and deletes the voice. Each public method launches a coroutine
 * in viewModelScope, fills a NetReqDsl with a request and callbacks, and hands it to execute,
 * which picks the callback from the outcome. Results reach observers through the two LiveData
 * fields, while the upload reports back through the caller's callbacks. A successful add or delete
 * reloads the voice data by calling getVoiceData again.
 */
package com.melnorix.user.ui.mate

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.MateApi
import com.soldaren.melnorix.R
import com.melnorix.user.model.MateInfo
import com.melnorix.user.model.TextsModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.MultipartUtils
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.util2.RxBus
import kotlinx.coroutines.launch
import app.api2.AppApiService
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import java.io.File

class MateVoiceViewModel : ViewModel() {

    val voiceData = MutableLiveData<MateInfo>()
    val recTips = MutableLiveData<TextsModel>()

    fun getVoiceData() {
        viewModelScope.launch {
            val dsl = NetReqDsl<MateInfo>()
            dsl.request = {
                ServiceFactory.createApi(MateApi::class.java)
                    .getMaterInfo()
            }
            dsl.onSuccess = {
                voiceData.value = it
            }
            execute(dsl)
        }
    }

    /**
     * Works in two steps in order: the file is uploaded first, and only the body returned by that
     * upload is sent to addVoice as voiceIntroduction. Any failure before addVoice calls
     * errorCallBack and stops.
     */
    fun uploadVoice(fileUri: String, voiceLength: Int, errorCallBack: () -> Unit, successCallback: () -> Unit) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any?>(1)
                map["file"] = File(fileUri)
                val body = MultipartUtils.buildMultipartBody(map)
                val progressRequestBody =
                    ProgressRequestBody(body, UploadProgressListener())
                // A failed upload call counts as no response
                val response: ResponseEntity<String?>? = try {
                    ServiceFactory
                        .createApi(AppApiService::class.java)
                        .uploadImage(progressRequestBody)
                } catch (e: Exception) {
                    null
                }
                // A reply that arrives but reports failure is treated the same as a call that
                // threw.
                if (response == null || response.isSuccess().not()) {
                    errorCallBack()
                    return@launch
                }
                val dsl = NetReqDsl<Boolean>()
                // A null upload body becomes an empty string through orEmpty, and the duration is
                // sent as text, so 12 becomes "12".
                dsl.request = {
                    ServiceFactory.createApi(MateApi::class.java)
                        .addVoice(
                            mapOf(
                                Pair("voiceIntroduction", response.body.orEmpty()),
                                Pair("voiceDuration", voiceLength.toString())
                            )
                        )
                }
                dsl.onSuccess = {
                    getVoiceData()
                    successCallback()
                    ToastUtils2.showToastRes(R.string.mate_new_voice)
                }
                dsl.onError = { _, message, _ ->
                    errorCallBack()
                    ToastUtils2.showToastText(message)
                }
                execute(dsl)
            } catch (e: Exception) {
                errorCallBack()
            }
        }
    }

    fun getRecTips() {
        viewModelScope.launch {
            val dsl = NetReqDsl<TextsModel>()
            dsl.request = { ServiceFactory.createApi(MateApi::class.java).getVoiceContent() }
            dsl.onSuccess = {
                recTips.value = it
            }
            // On error the tips are still set, from the error body, which is null when the request
            // threw or returned nothing.
            dsl.onError = { _, _, data ->
                recTips.value = data
            }
            execute(dsl)
        }
    }

    fun deleteVoice() {
        viewModelScope.launch {
            val dsl = NetReqDsl<Boolean>()
            dsl.request = { ServiceFactory.createApi(MateApi::class.java).deleteVoice() }
            // Posts a MateCallbackBase on RxBus before reloading, so other subscribers learn that
            // the voice was removed.
            dsl.onSuccess = {
                //发送通知刷新语音
                RxBus.Holder.INSTANCE.post(MateCallbackBase())
                getVoiceData()
            }
            // Runs after either onSuccess or onError, but the server message is shown only when
            // the response reports success.
            dsl.onComplete = { responseInfo ->
                if (responseInfo?.isSuccess() == true) {
                    ToastUtils2.showToastText(responseInfo.message)
                }
            }
            execute(dsl)
        }
    }

    // Runs the request and hands the result to the success, error and complete callbacks
    private suspend fun <T> execute(dsl: NetReqDsl<T>) {
        // Keeps the thrown exception so that a request that threw (code -2) can be told apart from
        // a request lambda that returned null or was never set (code -1).
        var requestError: Exception? = null
        val response: ResponseEntity<T>? = try {
            dsl.request?.invoke()
        } catch (e: Exception) {
            requestError = e
            Log.e("netReq", e.message ?: "")
            e.printStackTrace()
            null
        }
        try {
            // Only one of onSuccess or onError runs for each call, and onError gets the server
            // code and body, with a null message turned into an empty string.
            if (response != null && response.isSuccess()) {
                dsl.onSuccess?.invoke(response.body)
            } else if (response != null) {
                dsl.onError.invoke(response.code, response.message ?: "", response.body)
            } else if (requestError == null) {
                dsl.onError.invoke(
                    -1,
                    FwApp.app.resources.getString(R.string.net_work_error_try) ?: "",
                    null
                )
            } else {
                dsl.onError.invoke(
                    -2,
                    FwApp.app.resources.getString(R.string.net_work_error_try) ?: "",
                    null
                )
            }
            dsl.onComplete?.invoke(response)
        } catch (e: Exception) {
            // If a callback throws, the error is logged and onComplete is still invoked with the
            // same response.
            Log.e("netOperation", e.message ?: "")
            dsl.onComplete?.invoke(response)
        }
    }
}
