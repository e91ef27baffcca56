/*
 * Holds the create-event form and runs its two network flows. The screen writes title,
 * description, date and cover URI into plain fields, sets a room through selectedRoom, and calls
 * updateSubmitEnabled to recompute submitEnabled. refreshRoomList fills roomList from the server.
 * uploadEventInfo first uploads the cover as a multipart form, then sends the returned body with
 * the other fields to create the event. isSubmitting is set before the upload starts and cleared
 * on every path after it, and a successful creation is broadcast on RxBus.
 */
package com.galviza.func.actcenter.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.EventCreateParam
import com.galviza.func.actcenter.bean.EventRoomInfo
import activitycenter.ActivityCenterApi
import app.api2.AppApiService
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.model2.EmptyRecord
import app.util2.FileUtils
import app.util2.RxBus
import java.io.File
import java.net.URLEncoder
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

class CreateEventViewModel : ViewModel() {

    /**
     * Stays false until updateSubmitEnabled runs, because nothing here observes the form fields.
     */
    val submitEnabled = MutableLiveData(false)
    val isSubmitting = MutableLiveData(false)
    val toastMessage = MutableLiveData<String?>()
    val statusMessage = MutableLiveData<String?>()
    val selectedRoom = MutableLiveData<EventRoomInfo?>()
    /** The chosen room, under the name the room sheet's click posts to. */
    val chooseRoomLiveData: MutableLiveData<EventRoomInfo?> get() = selectedRoom
    val roomList = MutableLiveData<List<EventRoomInfo>?>()

    /**
     * These fields are not observable, so after changing any of them the caller must call
     * updateSubmitEnabled.
     */
    var coverImageUri: Uri? = null
    var eventTitle: String? = null
    var eventDescription: String? = null
    var eventDate: String? = null

    /**
     * Each entry becomes a form part chosen by its runtime type, and null values are skipped.
     * HashMap iteration decides the part order. For example, "file" mapped to a File named "a
     * b.jpg" gives a part named file with the filename "a+b.jpg", because URLEncoder turns spaces
     * into '+'.
     */
    private fun buildMultipartBody(mp: HashMap<String, Any?>): MultipartBody {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (key in mp.keys) {
            when (val value = mp[key]) {
                is File -> {
                    multipartBuilder.addFormDataPart(
                        key,
                        URLEncoder.encode(value.name),
                        value.asRequestBody("multipart/form-data".toMediaType())
                    )
                }
                is String -> {
                    multipartBuilder.addFormDataPart(
                        key,
                        null,
                        value.toRequestBody("text/plain".toMediaType())
                    )
                }
                is Int -> {
                    multipartBuilder.addFormDataPart(key, value.toString())
                }
                null -> {}
                else -> {
                    multipartBuilder.addFormDataPart(key, value.toString())
                }
            }
        }
        return multipartBuilder.build()
    }

    /**
     * postValue works from any thread, but the new value arrives later on the main thread. With
     * every field filled in and no room chosen, the result is false.
     */
    fun updateSubmitEnabled() {
        val enabled = !eventTitle.isNullOrEmpty()
                && !eventDescription.isNullOrEmpty()
                && !eventDate.isNullOrEmpty()
                && coverImageUri != null
                && selectedRoom.value != null
        submitEnabled.postValue(enabled)
    }

    fun refreshRoomList() {
        viewModelScope.launch {
            val result = try {
                // Any exception becomes a null result, which the else branch treats as a network
                // error.
                ServiceFactory.createApi(ActivityCenterApi::class.java).getManagementRooms()
            } catch (e: Exception) {
                null
            }
            // A success with an empty list shows the create-a-room hint. A success with a null
            // body stores null and shows nothing. A failure stores an empty list, so observers
            // still get a non-null value.
            if (result?.isSuccess == true) {
                roomList.value = result.body
                if (result.body?.isEmpty() == true) {
                    ToastUtils2.showToastRes(R.string.create_a_room_first)
                }
            } else {
                roomList.value = arrayListOf()
                if (result != null) {
                    ToastUtils2.showToastMessage(result.message)
                } else {
                    ToastUtils2.showToastMessage(
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: ""
                    )
                }
            }
        }
    }

    fun uploadEventInfo() {
        // Checks the same five conditions as updateSubmitEnabled, so a stale enabled button cannot
        // start a submission. It returns quietly without touching isSubmitting.
        if (eventDate.isNullOrEmpty()
            || eventTitle.isNullOrEmpty()
            || eventDescription.isNullOrEmpty()
            || coverImageUri == null
            || selectedRoom.value == null
        ) {
            return
        }
        // setValue must run on the main thread, so this method has to be called from there.
        isSubmitting.value = true
        viewModelScope.launch {
            try {
                // Exceptions from the URI-to-file conversion or the upload fall through to the
                // outer catch and its generic network toast.
                val file = FileUtils.uriToFile(FwApp.instance, coverImageUri)
                val mp: HashMap<String, Any?> = hashMapOf("file" to file)
                val multipartBody = buildMultipartBody(mp)
                val progressListener = object : ProgressListener() {
                    override fun onLoading(progress: Long, total: Long) {
                        // Upload progress is not shown.
                    }

                }
                val requestBody = ProgressRequestBody(multipartBody, progressListener)
                val url = ServiceFactory.createApi(AppApiService::class.java)
                    .uploadImage(requestBody)
                // A failed upload stops the flow before any event is created. On success, the
                // upload's body is used as the cover reference.
                if (url.isSuccess.not()) {
                    isSubmitting.value = false
                    ToastUtils2.showToastMessage(url.message)
                    return@launch
                }
                // The fields are read again after the upload, so any edits made while it ran are
                // the values sent.
                val createEvent = EventCreateParam(
                    eventTitle,
                    eventDescription,
                    url.body,
                    selectedRoom.value?.roomId,
                    eventDate
                )
                // This inner try handles only the create call, and its null result gets the same
                // network-error toast as the outer catch.
                val result = try {
                    ServiceFactory.createApi(ActivityCenterApi::class.java)
                        .createEvent(createEvent)
                } catch (e: Exception) {
                    null
                }
                if (result != null) {
                    if (result.isSuccess) {
                        // The bus signal goes out only after the server confirms the event, so
                        // listeners can refresh their data.
                        RxBus.Holder.INSTANCE.post(EmptyRecord())
                        ToastUtils2.showToastRes(R.string.create_event_successfully)
                    } else {
                        ToastUtils2.showToastMessage(result.message)
                    }
                    isSubmitting.value = false
                } else {
                    isSubmitting.value = false
                    ToastUtils2.showToastMessage(
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: ""
                    )
                }
            } catch (e: Exception) {
                isSubmitting.value = false
                ToastUtils2.showToastMessage(
                    FwApp.instance.resources.getString(R.string.net_work_error_try) ?: ""
                )
            }
        }
    }
}
