/*
 * Loads the pay info for a custom room theme and runs a two-step flow: upload an image, then buy
 * the custom theme for a room using the value the upload returns. Observers follow the LiveData
 * flags, which are set with postValue. isLoading and loadFailed track loadData. uploading covers
 * the whole upload-and-buy sequence. The purchase only starts after the upload succeeds.
 */
package com.galviza.func.lantaren.ui.roomtheme.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.util2.FileUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.BuyRoomThemeRequest
import com.galviza.func.lantaren.data.CustomRoomPayInfo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLEncoder

class RoomThemeCustomViewModel : ViewModel() {

    val isLoading = MutableLiveData(false)
    val loadFailed = MutableLiveData(false)
    val payInfo = MutableLiveData<CustomRoomPayInfo?>(null)

    fun loadData(){
        viewModelScope.launch {
            try {
                isLoading.postValue(true)
                // Clears the failure flag at the start of each attempt, so a retry hides the
                // previous error until this attempt fails.
                loadFailed.postValue(false)
                val response = ServiceFactory.createApi(RoomService2::class.java).getRoomThemePayInfo()
                if (response.isSuccess()) {
                    payInfo.postValue(response.body)
                } else {
                    loadFailed.postValue(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loadFailed.postValue(true)
            } finally {
                // Runs after success, failure or exception, so isLoading never stays true once the
                // request ends.
                isLoading.postValue(false)
            }
        }
    }

    val uploading = MutableLiveData(false)

    /**
     * 上传成功开启个性主题
     */
    fun uploadTheme(roomId:String?, uri:Uri?, success: () -> Unit, balanceNotEnough: () -> Unit){
        // Returns silently when either argument is missing: no callback runs and uploading is not
        // touched.
        if(roomId == null || uri == null){
            return
        }
        var map = HashMap<String,Any?>(1).apply {
            // The map holds only the "file" entry. If FileUtils returns null, the null branch
            // below adds an empty form field instead of a file part.
            this["file"] = FileUtils.getFile(FwApp.context,uri)
        }
        val builder = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
        }
        for ((key, value) in map) {
            when (value) {
                is File -> {
                    val requestBody = value.asRequestBody("multipart/form-data".toMediaType())
                    // The file name is URL-encoded, so a name such as "a b.jpg" is sent as
                    // "a+b.jpg".
                    builder.addFormDataPart(key, URLEncoder.encode(value.name), requestBody)
                }
                is String -> builder.addFormDataPart(key, null, value.toRequestBody("text/plain".toMediaType()))
                is Int -> builder.addFormDataPart(key, value.toString())
                null -> builder.addFormDataPart(key, "")
                else -> builder.addFormDataPart(key, value.toString())
            }
        }
        val requestBody = builder.build()
        val requestBody2 = ProgressRequestBody(requestBody, NoOpLoadingListener())

        viewModelScope.launch {
            uploading.postValue(true)
            try {
                val response =
                    ServiceFactory.createApi(RoomService2::class.java).uploadRoomImage(requestBody2)
                // The upload's body is cast to String and passed as the theme value to
                // buyCustomRoomTheme.
                if (response.isSuccess()) {
                    val buyRoomThemeRequest = BuyRoomThemeRequest(
                        roomId,
                        response.body as String
                    )
                    val response2 = ServiceFactory.createApi(RoomService2::class.java).buyCustomRoomTheme(buyRoomThemeRequest)
                    if(response2.isSuccess()){
                        success()
                    }else{
                        // Response code 120022 goes to the balanceNotEnough callback instead of a
                        // toast. Any other purchase failure shows the server message.
                        if(response2.code == 120022){
                            balanceNotEnough()
                        }else{
                            ToastUtils2.showToastMessage(response2.message)
                        }
                    }
                    // Sends one custom_buy report for each purchase attempt, with extra2 set to
                    // "1" on success and "0" otherwise.
                    ReportBuilder()
                        .eventName("custom_buy")
                        .extra1(roomId)
                        .extra2(if(response2.isSuccess()) "1" else "0")
                        .send()
                } else {
                    ToastUtils2.showToastMessage(response.message)
                    // An upload failure is also reported as custom_buy with "0", so a failure at
                    // either step counts as a failed purchase.
                    ReportBuilder()
                        .eventName("custom_buy")
                        .extra1(roomId)
                        .extra2("0")
                        .send()
                }
            } catch (e: Exception) {
                // Exceptions, including a failed cast of the upload body, show a generic toast and
                // send no report.
                e.printStackTrace()
                ToastUtils2.showToastRes(R.string.operation_failed)
            } finally {
                uploading.postValue(false)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this ViewModel through an unchecked cast.
            return RoomThemeCustomViewModel() as T
        }
    }
}
