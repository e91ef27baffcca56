/*
 * Backs a screen that lists recommended rooms for a battle invitation and sends the invitation.
 * Sending runs in a fixed order: occupyBattle on the server, an optional room-type change, a
 * voice-room seat reset, then sendBattleInvitation. After sendBattleInvitation, and after most
 * failures, releaseBattle is called. loadingState carries 0 while this work runs and 1 when it
 * ends. sendResult and roomInfo hand results back to observers. Recommendations are paged through
 * the BasePagerViewModel hooks, keyed by a roomSystemId.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.BasePagerViewModel
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.model.rp.BattleInvitationRp
import com.galviza.func.lantaren.api.model.rp.BattleInvitationSendRp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import app.dispatch2.AppUtils2
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.launch
import schedulers.MainThreadScheduler
import app.api2.ServiceFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import schedulers.AppSchedulers
import app.api3.RoomService2
import app.util2.JsonUtils

class RoomBattleInvitationViewModel(private val roomId: Long?) :
    BasePagerViewModel<BattleInvitationRp>() {
    /**
     * Is set to 0 when modifyRoomInfo or setSeat starts. Is set to 1 on every exit path: server
     * failure, seat-reset failure, exception, or the end of sendInvitation.
     */
    val loadingState = MutableLiveData<Int>()
    /**
     * Receives only the body of a successful sendBattleInvitation response. Failures post nothing
     * here, and the body itself may be null.
     */
    val sendResult: MutableLiveData<BattleInvitationSendRp?> = MutableLiveData()
    /**
     * Stays null until a caller assigns it. When it is set, a successful modifyRoomInfo changes
     * the type of its current value and posts it again.
     */
    var roomInfo: MutableLiveData<RoomInfo?>? = null

    // Switches the room to the one-to-eight layout before the invitation is sent
    fun modifyRoomInfo(roomSystemId: Long?, inviteRoomId: String?, durationType: String?) {
        // A null roomSystemId returns before loadingState is touched, so observers see no start or
        // end signal.
        if (roomSystemId == null) {
            return
        }
        loadingState.postValue(0)
        viewModelScope.launch {
            try {
                val map: HashMap<String, String> = HashMap(4)
                // Uses the constructor's roomId, not a parameter. Kotlin turns a null Long? into
                // the text "null" here, whereas sendInvitation sends an empty string instead.
                map["roomId"] = roomId.toString() + ""
                map["refer"] = "invitationStart"
                val responseAppEntity: ResponseEntity<Boolean>? = ServiceFactory.createApi(
                    RoomService2::class.java
                ).occupyBattle(map)
                if (responseAppEntity?.isSuccess == true) {
                    // This map shadows the outer one. It goes through buildMultipartBody, so the
                    // Long and Int values become plain decimal form fields.
                    val map: HashMap<String, Any?> = HashMap(4)
                    map["roomSystemId"] = roomSystemId
                    map["type"] = RoomTypeEnum.ONE_TO_EIGHT.index
                    val body = buildMultipartBody(map)
                    val result =
                        ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(body)
                    if (result?.isSuccess == true) {
                        // The current RoomInfo object is mutated and posted again so observers see
                        // the ONE_TO_EIGHT type. If it holds null, null is posted.
                        roomInfo?.let {
                            val mRoomInfo = it.value
                            mRoomInfo?.type = RoomTypeEnum.ONE_TO_EIGHT.index
                            it.postValue(mRoomInfo)
                        }
                        // The callback decides the outcome. Code 0 hands off to sendInvitation,
                        // which posts the final loading state. Any other code shows the message,
                        // ends loading and calls releaseBattle.
                        TRTCVoiceRoom.sharedInstance(FwApp.instance)
                            .resetMatchSeat(
                                9,
                                RoomTypeEnum.ONE_TO_EIGHT.index
                            ) { code: Int, message: String? ->
                                if (code == 0) {
                                    sendInvitation(roomId, inviteRoomId, durationType)
                                } else {
                                    ToastUtils2.showToastText(message)
                                    loadingState.postValue(1)
                                    fetchRoomInfo(roomId)
                                }
                            }
                        // Runs straight after the seat reset is requested; it does not wait for
                        // that callback.
                        RoomMessageUtils.onRoomTypeChanged(roomSystemId)
                    } else {
                        loadingState.postValue(1)
                        // A null result throws at the !! operator. The catch block below then
                        // handles it as a network error.
                        ToastUtils2.showToastText(result!!.message)
                        fetchRoomInfo(roomId)
                    }
                } else {
                    // This path ends loading without calling releaseBattle, unlike the other
                    // failure paths.
                    loadingState.postValue(1)
                    ToastUtils2.showToastText(responseAppEntity?.message)
                }
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                AppUtils2.postInt(1, loadingState)
                fetchRoomInfo(roomId)
            }
        }
    }

    /**
     * Picks a form part for each entry by the value's runtime type. A File becomes a file part
     * whose filename is URL-encoded. A String becomes a text/plain part with no filename. An Int
     * or Long becomes its decimal text, null becomes an empty string, and anything else is JSON
     * from JsonUtils. For example, {"type": 3} yields one field "type" = "3". A null or empty map
     * adds no parts, and OkHttp's build() throws on a body with no parts.
     */
    private fun buildMultipartBody(files: HashMap<String, Any?>?): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val keyIt = files?.keys?.iterator()
        while (keyIt?.hasNext() == true) {
            val key = keyIt.next()
            val value = files[key]
            if (value is File) {
                val requestBody: RequestBody =
                    value.asRequestBody("multipart/form-data".toMediaType())
                builder.addFormDataPart(key, URLEncoder.encode(value.name), requestBody)
            } else if (value is String) {
                builder.addFormDataPart(
                    key, null,
                    value.toRequestBody("text/plain".toMediaType())
                )
            } else if (value is Int || value is Long) {
                builder.addFormDataPart(key, value.toString())
            } else {
                if (value == null) {
                    builder.addFormDataPart(key, "")
                } else {
                    val valueStr = JsonUtils.toJson(value)
                    builder.addFormDataPart(key, valueStr)
                }
            }
        }
        return builder.build()
    }

    /**
     * Does the same as modifyRoomInfo minus the room-type update, so the room type must already
     * suit the one-to-eight seats. It uses its roomId argument rather than the constructor value.
     */
    fun setSeat(roomId: Long?, inviteRoomId: String?, durationType: String?) {
        viewModelScope.launch {
            AppUtils2.postInt(0, loadingState)
            try {
                val map: HashMap<String, String> = HashMap(4)
                map["roomId"] = roomId.toString() + ""
                map["refer"] = "invitationStart"
                val responseAppEntity: ResponseEntity<Boolean>? = ServiceFactory.createApi(
                    RoomService2::class.java
                ).occupyBattle(map)
                if (responseAppEntity?.isSuccess == true) {
                    TRTCVoiceRoom.sharedInstance(FwApp.instance)
                        .resetMatchSeat(
                            9, RoomTypeEnum.ONE_TO_EIGHT.index
                        ) { code: Int, message: String? ->
                            if (code == 0) {
                                sendInvitation(roomId, inviteRoomId, durationType)
                            } else {
                                ToastUtils2.showToastText(message)
                                loadingState.postValue(1)
                                fetchRoomInfo(roomId)
                            }
                        }
                } else {
                    loadingState.postValue(1)
                    ToastUtils2.showToastText(responseAppEntity?.message)
                }
            } catch (e: Exception) {
                loadingState.postValue(1)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                fetchRoomInfo(roomId)
            }
        }
    }

    /**
     * Null arguments become empty strings. Once the request finishes, releaseBattle is called
     * whether the invitation succeeded, failed or threw.
     */
    private fun sendInvitation(roomId: Long?, inviteRoomId: String?, durationType: String?) {
        val map: HashMap<String, String> = HashMap()
        map["roomId"] = roomId?.toString() ?: ""
        map["inviteRoomId"] = inviteRoomId.orEmpty()
        map["durationType"] = durationType.orEmpty()
        viewModelScope.launch {
            try {
                val responseEntity = ServiceFactory.createApi(RoomService2::class.java)
                    .sendBattleInvitation(map)
                if (responseEntity?.isSuccess == true) {
                    sendResult.postValue(responseEntity?.body)
                } else {
                    // A null response throws here, which skips the loadingState post on the next
                    // line. The catch block then posts 1 instead.
                    ToastUtils2.showToastText(responseEntity!!.message)
                }
                loadingState.postValue(1)
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                AppUtils2.postInt(1, loadingState)
            }
            fetchRoomInfo(roomId)
        }
    }

    /**
     * Calls releaseBattle for the room. The request runs on the io scheduler and is observed on
     * the main thread. It is an Rx subscription, not tied to viewModelScope, and its disposable is
     * not kept, so it can outlive the view model.
     */
    private fun fetchRoomInfo(roomId: Long?) {
        val map: HashMap<String, String> = HashMap()
        map["roomId"] = roomId.toString() + ""
        ServiceFactory.createApi(RoomService2::class.java).releaseBattle(map)
            .subscribeOn(AppSchedulers.io)
            .observeOn(MainThreadScheduler.get())
            .subscribe(SilentResponseErrorObserver())
    }

    override fun createList(): ArrayList<BattleInvitationRp> {
        return ArrayList()
    }

    /**
     * The next page key is the roomSystemId of the first item. Kotlin's first() throws
     * NoSuchElementException if the list is empty.
     */
    override fun computeNextKey(result: ArrayList<BattleInvitationRp>): String? {
        return result.first().roomSystemId
    }

    /**
     * Sends the constructor's roomId and the page key to getBattleInvitationRecommend. The cast is
     * unchecked, so a different element type would fail only when the items are read.
     */
    override suspend fun fetchPage(pageKey: String?): ResponseEntity<List<BattleInvitationRp>> {
        val response = ServiceFactory.createApi(RoomService2::class.java)
            .getBattleInvitationRecommend(roomId, pageKey)
        @Suppress("UNCHECKED_CAST")
        return response as ResponseEntity<List<BattleInvitationRp>>
    }

    /**
     * Always allows the load and flags loading to true, whatever the refresh and firstRequest
     * values are.
     */
    override fun startLoading(refresh: Boolean, firstRequest: Boolean): Boolean {
        loading.postValue(true)
        return true
    }

    /**
     * Shows the server message, stops the loading flag, sets loadState to 1 and sets finished to
     * false.
     */
    override fun onLoadError(response: ResponseEntity<List<BattleInvitationRp>>, firstRequest: Boolean) {
        ToastUtils2.showToastText(response.message)
        loading.postValue(false)
        loadState.postValue(1)
        finished.postValue(false)
    }

    /**
     * roomId must be assigned before the provider calls create. Otherwise the view model is built
     * with a null roomId, and its requests then carry "null" or nothing.
     */
    class Factory : ViewModelProvider.Factory {
        var roomId: Long? = null

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RoomBattleInvitationViewModel(roomId) as T
        }
    }
}
