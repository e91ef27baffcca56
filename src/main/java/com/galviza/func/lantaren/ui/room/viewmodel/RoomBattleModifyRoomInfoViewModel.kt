/*
 * Switches a room to the ONE_TO_EIGHT battle layout in three steps: occupy the battle with
 * occupyBattle, change the room type with a multipart modifyRoomInfo request, then reset the match
 * seats through TRTCVoiceRoom and hand control to the subclass through onSeatSet. Subclasses
 * supply the refer value and the follow-up hooks. requestState is posted 0 when a request starts
 * and 1 when a step fails. A failure after occupyBattle succeeded calls fetchRoomInfo, which sends
 * releaseBattle for the same room. A failed occupyBattle call calls onModifyFailed instead.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import app.api2.ServiceFactory
import app.api3.RoomService2 as RoomService
import app.util2.JsonUtils
import schedulers.AppSchedulers
import schedulers.MainThreadScheduler
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLEncoder

abstract class RoomBattleModifyRoomInfoViewModel : ViewModel() {

    /**
     * Set by the owner; when it is null, a successful type change is not mirrored locally.
     */
    var roomInfo: MutableLiveData<RoomInfo?>? = null
    /**
     * 0 is posted when a request starts and 1 when it fails; the success paths here post nothing
     * and leave completion to onSeatSet.
     */
    val requestState = MutableLiveData<Int>()

    fun modifyRoomInfo(roomSystemId: Long?, inviteId: String?, durationType: String?) {
        // A null room id returns before anything is posted, so requestState stays unchanged.
        roomSystemId ?: return

        requestState.postValue(0)
        viewModelScope.launch {
            try {
                val roomId = HashMap<String, String>(4).apply {
                    put("roomId", roomSystemId.toString())
                    put("refer", getReferSource().toString())
                    // Kotlin's toString on a null inviteId yields the text "null", so that string
                    // is sent as invitationId.
                    put("invitationId", inviteId.toString())
                }
                val api = ServiceFactory.createApi(RoomService::class.java)

                val response = api.occupyBattle(roomId)
                if (response == null || !response.isSuccess) {
                    requestState.postValue(1)
                    ToastUtils2.showToastText(response?.message)
                    onModifyFailed()
                    return@launch
                }

                // Converted to a multipart form below; for example, roomSystemId 123 becomes the
                // form field roomSystemId=123 through the Int/Long branch.
                val map = HashMap<String, Any?>(4).apply {
                    put("roomSystemId", roomSystemId)
                    put("type", RoomTypeEnum.ONE_TO_EIGHT.index)
                }

                val body = map.toMultipartBody()
                val resp = ServiceFactory.createApi(RoomService::class.java).modifyRoomInfo(body)
                if (resp != null && resp.isSuccess) {
                    // Changes the current RoomInfo in place and posts the same object back, so
                    // observers see the new type.
                    roomInfo?.let {
                        val value = it.value
                        value?.type = RoomTypeEnum.ONE_TO_EIGHT.index
                        it.postValue(value)
                    }
                    TRTCVoiceRoom.sharedInstance(FwApp.appContext).resetMatchSeat(
                        9, RoomTypeEnum.ONE_TO_EIGHT.index
                    ) { code, msg ->
                        if (code == 0) {
                            // Only a zero code from resetMatchSeat counts as success and passes
                            // the original arguments on to the subclass.
                            onSeatSet(roomSystemId, inviteId, durationType)
                        } else {
                            ToastUtils2.showToastText(msg)
                            requestState.postValue(1)
                            fetchRoomInfo(roomSystemId)
                        }
                    }
                    // Sent right after resetMatchSeat is started, whatever code its callback later
                    // reports.
                    RoomMessageUtils.notifyRoomChanged(roomSystemId)
                } else {
                    requestState.postValue(1)
                    ToastUtils2.showToastMessage(resp?.message)
                    fetchRoomInfo(roomSystemId)
                }
            } catch (e: Exception) {
                // Any exception in the chain, including one thrown by occupyBattle, ends here and
                // releases the battle. A null or unsuccessful occupyBattle response calls
                // onModifyFailed instead.
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                requestState.postValue(1)
                fetchRoomInfo(roomSystemId)
            }
        }
    }

    /**
     * Sent as the refer field of every occupyBattle request.
     */
    abstract fun getReferSource(): String

    /**
     * Runs only when occupyBattle returns null or an unsuccessful response; the default does
     * nothing.
     */
    open fun onModifyFailed() {
    }

    abstract fun onSeatSet(roomId: Long?, inviteId: String?, durationType: String?)

    @Suppress("unused")
    fun setSeat(roomId: Long?, inviteId: String?, durationType: String?) {
        requestState.postValue(0)
        viewModelScope.launch {
            try {
                val roomInfo = HashMap<String, String>(4).apply {
                    put("roomId", roomId.toString())
                    put("refer", getReferSource().toString())
                    put("invitationId", inviteId.toString())
                }
                val api = ServiceFactory.createApi(RoomService::class.java)
                val response = api.occupyBattle(roomInfo)
                if (response == null || !response.isSuccess) {
                    requestState.postValue(1)
                    ToastUtils2.showToastText(response?.message)
                    onModifyFailed()
                    return@launch
                }
                TRTCVoiceRoom.sharedInstance(FwApp.appContext).resetMatchSeat(
                    9, RoomTypeEnum.ONE_TO_EIGHT.index
                ) { code, msg ->
                    if (code == 0) {
                        onSeatSet(roomId, inviteId, durationType)
                    } else {
                        ToastUtils2.showToastText(msg)
                        requestState.postValue(1)
                        fetchRoomInfo(roomId)
                    }
                }
            } catch (e: Exception) {
                requestState.postValue(1)
                fetchRoomInfo(roomId)
            }
        }
    }

    /**
     * Sends releaseBattle for the room on the IO scheduler and observes on the main thread; it
     * does not load or post room info.
     */
    fun fetchRoomInfo(roomId: Long?) {
        val map = hashMapOf("roomId" to "$roomId")
        ServiceFactory.createApi(RoomService::class.java).releaseBattle(map)
            .subscribeOn(AppSchedulers.io)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(SilentResponseIgnoringObserver())
    }

    /**
     * Builds a FORM multipart body with one part per entry, and the value's runtime type picks the
     * kind of part.
     */
    private fun HashMap<String, Any?>.toMultipartBody(): MultipartBody {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        keys.forEach { key ->
            when (val value = get(key)) {
                is File -> {
                    // Files are sent with their URL-encoded name as the filename.
                    builder.addFormDataPart(
                        key,
                        URLEncoder.encode(value.name),
                        value.asRequestBody("multipart/form-data".toMediaType())
                    )
                }

                is String -> {
                    // Strings become text/plain parts without a filename.
                    builder.addFormDataPart(
                        key,
                        null,
                        value.toRequestBody("text/plain".toMediaType())
                    )
                }

                is Int, is Long -> {
                    builder.addFormDataPart(key, value.toString())
                }

                null -> {
                    // A null value is sent as an empty field rather than dropped.
                    builder.addFormDataPart(key, "")
                }

                else -> {
                    // Any other type is sent as JSON text.
                    builder.addFormDataPart(key, JsonUtils.toJson(value))
                }
            }
        }
        return builder.build()
    }
}
