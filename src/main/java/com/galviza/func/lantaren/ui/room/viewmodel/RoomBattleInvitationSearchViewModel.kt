/*
 * Backs a screen that searches rooms to challenge and sends battle invitations from a room. Search
 * results page through BasePagerViewModel: fetchPage calls searchRooms and advances pageIndex
 * after each successful page. An invitation takes one of two chains. modifyRoomInfo occupies the
 * battle, switches the room type to ONE_TO_EIGHT on the server and in roomInfoLiveData, resets the
 * TRTC seats and then sends. setSeat does the same but skips the type change. loadingState,
 * invitationResult and loadRoomInfo report each chain's progress and end.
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
import com.galviza.func.lantaren.api.model.rp.BattleInvitationSendRp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import app.util2.JsonUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import schedulers.MainThreadScheduler
import app.api2.ServiceFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import schedulers.AppSchedulers
import app.api3.RoomService2
import java.io.File
import java.net.URLEncoder

class RoomBattleInvitationSearchViewModel(val roomId: Long?) : BasePagerViewModel<RoomInfo>() {

    /**
     * Gets 0 when an invitation chain starts and 1 when it stops, whether it ends in success, a
     * failed reply or an exception.
     */
    val loadingState = MutableLiveData<Int>()
    val invitationResult = MutableLiveData<BattleInvitationSendRp>()

    init {
        // Posts -1 to the inherited loadState at construction, before any page is fetched.
        loadState.postValue(-1)
    }

    override fun createList(): ArrayList<RoomInfo> {
        return ArrayList()
    }

    /**
     * The key argument is unused, and the query comes from keyword and pageIndex. Example: with
     * pageIndex 1 the request sends "1". A successful reply with a non-null room list moves
     * pageIndex to 2. A failed reply, or one with a null list, leaves it at 1, so the next fetch
     * asks for the same page again.
     */
    override suspend fun fetchPage(key: String?): ResponseEntity<List<RoomInfo>> {
        val model = ServiceFactory.createApi(RoomService2::class.java).searchRooms(
            keyword,
            pageIndex.toString(),
            "room"
        )
        return ResponseEntity<List<RoomInfo>>().apply {
            code = model?.code ?: 0
            message = model?.message
            body = model?.body?.room
        }.apply {
            if (model?.isSuccess() == true && body != null) {
                pageIndex++
            }
        }
    }

    /**
     * Always returns "room", so the key handed to fetchPage never changes and paging progress
     * lives only in pageIndex.
     */
    override fun computeNextKey(result: ArrayList<RoomInfo>): String? {
        return "room"
    }

    var keyword = ""
    /**
     * Only fetchPage changes this value in this class.
     */
    var pageIndex = 1
    /**
     * Set from outside. When it is null, a successful type change is not mirrored locally.
     */
    var roomInfoLiveData: MutableLiveData<RoomInfo?>? = null

    //邀请
    fun modifyRoomInfo(roomId: Long?, inviteRoomId: Long?, durationType: String) {
        // Only the parameter is checked here. occupyBattle below sends the constructor's roomId,
        // while the room modification and the invitation use this parameter.
        if (roomId == null) return
        loadingState.postValue(0)
        MainScope().launch {
            try {
                val params = HashMap<String, String>(4).apply {
                    this["roomId"] = this@RoomBattleInvitationSearchViewModel.roomId.toString()
                    this["refer"] = "invitationStart"
                }
                val occupationModel =
                    ServiceFactory.createApi(RoomService2::class.java).occupyBattle(params)

                // A null or failed occupation ends the chain here, and unlike the later failures
                // it does not call loadRoomInfo.
                if (occupationModel == null || !occupationModel.isSuccess()) {
                    loadingState.postValue(1)

                    ToastUtils2.showToastText(occupationModel?.message)
                    return@launch
                }

                val hashParams = HashMap<String, Any?>(4).apply {
                    this["roomSystemId"] = roomId
                    this["type"] = RoomTypeEnum.ONE_TO_EIGHT.index
                }
                // roomSystemId goes through the Int/Long branch, so an id of 42 becomes the text
                // part "42".
                val body = buildMultipartBody(hashParams)
                val response = ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(body)

                if (response?.isSuccess() == true) {
                    roomInfoLiveData?.apply {
                        // Mutates the held RoomInfo and posts that same instance, so observers see
                        // the new type.
                        value?.type = RoomTypeEnum.ONE_TO_EIGHT.index
                        postValue(value)
                    }
                    //1V1变成1V8,trtc需要同步这个api，重新调整座位角色
                    TRTCVoiceRoom.sharedInstance(FwApp.a)
                        .resetMatchSeat(
                            9, RoomTypeEnum.ONE_TO_EIGHT.index
                        ) { errorCode, errorMsg ->
                            if (errorCode == 0) {
                                // Only a zero error code continues to the invitation.
                                sendInvitation(roomId, inviteRoomId, durationType)
                            } else {
                                ToastUtils2.showToastText(errorMsg)
                                loadingState.postValue(1)
                                loadRoomInfo(roomId)
                            }
                        }
                    // Runs right after resetMatchSeat is called, without waiting for its callback.
                    RoomMessageUtils.onRoomModified(roomId)
                } else {
                    loadingState.postValue(1)
                    ToastUtils2.showToastMessage(response!!.message)
                    loadRoomInfo(roomId)
                }
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                loadingState.postValue(1)
                loadRoomInfo(roomId)
            }
        }
    }

    //邀请
    fun setSeat(roomId: Long?, inviteRoomId: Long?, durationType: String) {
        // roomId has no null check here, so a null id is sent as the string "null" to both
        // occupyBattle and loadRoomInfo.
        loadingState.postValue(0)
        viewModelScope.launch {
            try {
                val params = HashMap<String, String>(4).apply {
                    this["roomId"] = roomId.toString()
                    this["refer"] = "invitationStart"
                }
                val occupationModel =
                    ServiceFactory.createApi(RoomService2::class.java).occupyBattle(params)
                if (occupationModel == null || !occupationModel.isSuccess()) {
                    loadingState.postValue(1)
                    ToastUtils2.showToastText(occupationModel?.message)
                    return@launch
                }
                // Uses the same seat reset and callback as modifyRoomInfo, but the room type is
                // not changed on the server or in roomInfoLiveData first.
                TRTCVoiceRoom.sharedInstance(FwApp.a)
                    .resetMatchSeat(
                        9, RoomTypeEnum.ONE_TO_EIGHT.index
                    ) { errorCode, errorMsg ->
                        if (errorCode == 0) {
                            sendInvitation(roomId, inviteRoomId, durationType)
                        } else {
                            ToastUtils2.showToastText(errorMsg)
                            loadingState.postValue(1)
                            loadRoomInfo(roomId)
                        }
                    }
            } catch (e: Exception) {
                loadingState.postValue(1)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                loadRoomInfo(roomId)
            }
        }
    }

    private fun sendInvitation(roomId: Long?, inviteRoomId: Long?, durationType: String) {
        // Null ids become empty strings here, unlike the "null" text that roomId.toString()
        // produces in the other methods.
        val params = HashMap<String, String>().apply {
            put("roomId", roomId?.toString() ?: "")
            put("inviteRoomId", inviteRoomId?.toString() ?: "")
            put("durationType", durationType)
        }
        viewModelScope.launch {
            try {
                val model = ServiceFactory.createApi(RoomService2::class.java).sendBattleInvitation(params)
                if (model?.isSuccess() == true) {
                    // Only a successful reply updates invitationResult, while loadingState gets 1
                    // either way.
                    invitationResult.postValue(model.body)
                } else {
                    ToastUtils2.showToastText(model!!.message)
                }
                loadingState.postValue(1)
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                loadingState.postValue(1)
            }
            // Sits outside the try, so loadRoomInfo runs after every send, whether it succeeded or
            // not.
            loadRoomInfo(roomId)
        }
    }

    // Files go as multipart parts, strings as text/plain, numbers as text, anything else as JSON
    private fun buildMultipartBody(params: HashMap<String, Any?>): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (key in params.keys) {
            val value = params[key]
            when (value) {
                is File -> {
                    val body = value.asRequestBody("multipart/form-data".toMediaType())
                    // The single-argument encode URL-encodes the file name with the platform
                    // default charset.
                    builder.addFormDataPart(key, URLEncoder.encode(value.name), body)
                }
                is String -> builder.addFormDataPart(key, null, value.toRequestBody("text/plain".toMediaType()))
                is Int, is Long -> builder.addFormDataPart(key, value.toString())
                // A null value still adds its key, with an empty string as the value.
                null -> builder.addFormDataPart(key, "")
                else -> builder.addFormDataPart(key, JsonUtils.toJson(value))
            }
        }
        return builder.build()
    }

    /**
     * Calls releaseBattle with roomId.toString(), subscribing on the io scheduler and observing on
     * the main thread. Every path after a successful occupyBattle reaches this call, provided the
     * resetMatchSeat callback runs.
     */
    private fun loadRoomInfo(roomId: Long?) {
        val params = HashMap<String, String>().apply {
            put("roomId", roomId.toString())
        }
        ServiceFactory.createApi(RoomService2::class.java)
            .releaseBattle(params)
            .subscribeOn(AppSchedulers.io)
            .observeOn(MainThreadScheduler.get())
            .subscribe(SilentResponseObserver())
    }

    /**
     * roomId must be assigned before the provider calls create, because it is read only at that
     * moment. The cast is unchecked and assumes modelClass is this ViewModel.
     */
    class Factory : ViewModelProvider.Factory {
        var roomId: Long? = null
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RoomBattleInvitationSearchViewModel(roomId) as T
        }
    }
}
