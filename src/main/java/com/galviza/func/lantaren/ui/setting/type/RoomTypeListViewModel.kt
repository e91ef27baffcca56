/*
 * Keeps the list of room types a room can switch to, and sends the switch to the server. Six
 * built-in types are made at construction and the games fetched by loadData are appended to them;
 * each time, the two lists are merged into displayTypes and posted to roomTypesLiveData, with
 * isSelected taken from the room's current type. Before a switch, getLowAppVersionUser asks the
 * server for users on old app versions. If there are any, it posts them to kickNeededLiveData;
 * otherwise it runs the click callback. kickOut and modifyRoomInfo report back through
 * ResultListener, and modifyRoomInfo also broadcasts RxBus events when it succeeds.
 */
package com.galviza.func.lantaren.ui.setting.type

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import events.RoomInfoUpdateEvent
import events.RoomTypeChangeEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.music.model.LowVersionUser
import app.api2.ServiceFactory
import app.util2.JsonUtils
import app.util2.RxBus
import java.io.File
import java.net.URLEncoder
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * When roomInfo is null, no type is marked selected, and the room id in requests becomes the text
 * "null" through string templates.
 */
class RoomTypeListViewModel(private val roomInfo: RoomInfo?) : ViewModel() {
    val kickNeededLiveData: BusMutableLiveData<Pair<RoomType, LowVersionUser>> = BusMutableLiveData()//踢人弹窗信息
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)//涉及网络请求的加载状态
    /**
     * After init, this always holds the displayTypes object itself, so each post hands observers
     * the same list instance.
     */
    val roomTypesLiveData: MutableLiveData<List<RoomType>> = MutableLiveData(arrayListOf())
    /**
     * The combined list: the preset entries first, then the game entries.
     */
    private val displayTypes: java.util.ArrayList<RoomType> = arrayListOf()
    private val presetTypes: java.util.ArrayList<RoomType> = arrayListOf()
    private val gameTypes: java.util.ArrayList<RoomType> = arrayListOf()

    /**
     * Within this class it is only ever reset to false, in getLowAppVersionUser, whatever the
     * outcome of the request.
     */
    var requesting = false

    init {
        // An entry is selected only when its id equals roomInfo.type; for example, a room of type
        // 3 marks only the third entry.
        val preList = listOf(
            RoomType(
                id = 1,
                name = FwApp.instance.getString(R.string.room_type1),
                des = FwApp.instance.getString(R.string.room_type1_des),
                iconRes = R.drawable.ic_type_10,
                imageUrl = null,
                isSelected = roomInfo?.type == 1
            ),
            RoomType(
                id = 2,
                name = FwApp.instance.getString(R.string.room_type2),
                des = FwApp.instance.getString(R.string.room_type2_des),
                iconRes = R.drawable.ic_type_1_8,
                imageUrl = null,
                isSelected = roomInfo?.type == 2
            ),
            RoomType(
                id = 3,
                name = FwApp.instance.getString(R.string.room_type3),
                des = FwApp.instance.getString(R.string.room_type3_des),
                iconRes = R.drawable.ic_type_1_4_4,
                imageUrl = null,
                isSelected = roomInfo?.type == 3
            ),
            RoomType(
                id = 4,
                name = FwApp.instance.getString(R.string.room_type_live),
                des = FwApp.instance.getString(R.string.room_type4_des),
                iconRes = R.drawable.ic_type_1_n,
                imageUrl = null,
                isSelected = roomInfo?.type == 4
            ),
            RoomType(
                id = 8,
                name = FwApp.instance.getString(R.string.room_type8),
                des = FwApp.instance.getString(R.string.room_type1_des),
                iconRes = R.drawable.ic_type_15,
                imageUrl = null,
                isSelected = roomInfo?.type == 8
            ),
            RoomType(
                id = 9,
                name = FwApp.instance.getString(R.string.room_type9),
                des = FwApp.instance.getString(R.string.room_type1_des),
                iconRes = R.drawable.ic_type_1_15,
                imageUrl = null,
                isSelected = roomInfo?.type == 9
            )
        )
        presetTypes.addAll(preList)
        displayTypes.clear()
        displayTypes.addAll(presetTypes)
        // gameTypes is still empty here, so the first post holds only the six presets until
        // loadData fills the game entries.
        displayTypes.addAll(gameTypes)
        roomTypesLiveData.postValue(displayTypes)
    }

    interface ResultListener {
        fun onSuccess(roomInfo: RoomInfo)
        fun onFailed()
    }

    /**
     * The room id and target type are sent as strings. A thrown call leaves responseEntity null,
     * which gives no toast and just onFailed.
     */
    fun kickOut(roomInfo: RoomInfo, listener: ResultListener?) {
        viewModelScope.launch {
            var responseEntity: ResponseEntity<*>? = null
            try {
                // For example, roomSystemId 1001 and type 6 give
                // {"roomSystemId":"1001","targetRoomType":"6"}.
                val map = mapOf("roomSystemId" to "${roomInfo.roomSystemId}","targetRoomType" to "${roomInfo.type}")
                responseEntity =
                    ServiceFactory.createApi(RoomService2::class.java).kickOutLowVersion(map)

            } catch (e: Exception) {

            }
            if (responseEntity?.isSuccess == true) {
                listener?.onSuccess(roomInfo)
            } else {
                responseEntity?.let {
                    ToastUtils2.showToastMessage(it.message)
                }
                listener?.onFailed()
            }
        }
    }

    /**
     * 查询房间内低版本用户，有则弹出踢人提示，否则直接处理点击
     */
    fun getLowAppVersionUser(item: RoomType, onItemClick: (RoomType) -> Unit) {
        viewModelScope.launch {
            var responseEntity: ResponseEntity<LowVersionUser?>? = null
            try {
                responseEntity = ServiceFactory.createApi(RoomService2::class.java)
                    .getLowVersionUserList("${roomInfo?.roomSystemId}", item.id)
            } catch (e: Exception) {
                // Cancellation, such as when viewModelScope is cleared, gets no network-error
                // toast.
                if (e !is CancellationException) ToastUtils2.showNetworkError()
            }

            // This runs before any of the early returns below, so the flag is cleared on failure
            // as well as on success.
            requesting = false
            // A thrown call (after its toast) or a null response ends here, and onItemClick is not
            // invoked.
            responseEntity ?: return@launch
            if (!responseEntity.isSuccess) {
                ToastUtils2.showToastMessage(responseEntity.message)
                return@launch
            }
            val body = responseEntity.body
            // Both conditions must hold: a count of 2 with an empty list counts as no low-version
            // users, so the click goes straight through.
            if (body != null && (body.count ?: 0) > 0 && (body.list?.size ?: 0) > 0) {
                ReportBuilder()
                    .eventName("live_version_kick_need_show")
                    .actionParam("true")
                    .itemId("${roomInfo?.roomSystemId}")
                    .send()
                // The copy means the posted item is a separate RoomType instance from the one in
                // the displayed list.
                kickNeededLiveData.postValue(Pair(item.copy(), body))
            } else {
                ReportBuilder()
                    .eventName("live_version_kick_need_show")
                    .actionParam("false")
                    .itemId("${roomInfo?.roomSystemId}")
                    .send()
                onItemClick.invoke(item)
            }
        }
    }

    /**
     * If the request throws, it returns without a word and the list keeps only the presets. Every
     * game entry gets id 6 and is told apart by its gameInfo.
     */
    fun loadData() {
        viewModelScope.launch {
            var responseEntity: ResponseEntity<List<GameInfo?>?>? = null
            try {
                responseEntity =
                    ServiceFactory.createApi(RoomService2::class.java).getGameList()
            } catch (e: Exception) {
                return@launch
            }
            try {
                if (responseEntity?.isSuccess == true) {
                    val data = responseEntity.body
                    gameTypes.clear()
                    // Null entries are dropped. An entry is selected only when the room is of type
                    // 6 and its gameInfo equals this game.
                    data!!.filterNotNull().forEach {
                        val roomType = RoomType(
                            id = 6,
                            name = it.gameName,
                            des = null,
                            iconRes = null,
                            imageUrl = it.imageUrl,
                            gameInfo = it,
                            isSelected = roomInfo?.type == 6 && roomInfo.gameInfo == it
                        )
                        gameTypes.add(roomType)
                    }
                    // gameTypes was cleared above, so rebuilding from both lists makes a second
                    // load replace the earlier game entries instead of adding to them.
                    displayTypes.clear()
                    displayTypes.addAll(presetTypes)
                    displayTypes.addAll(gameTypes)
                    roomTypesLiveData.postValue(displayTypes)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each value becomes a form part by its type. A File becomes a file part with a URL-encoded
     * file name; a String becomes a text/plain part with no file name; an Int or Long becomes its
     * decimal text; null becomes an empty field; anything else becomes JSON through JsonUtils.
     */
    private fun buildMultipartBody(map: HashMap<String, Any?>): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Parts follow HashMap iteration order, not the order in which the keys were put in.
        val iterator = map.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val model = map[key]
            if (model is File) {
                val fileBody: RequestBody =
                    model.asRequestBody("multipart/form-data".toMediaType())
                builder.addFormDataPart(key, URLEncoder.encode(model.name), fileBody)
            } else if (model is String) {
                val fileBody: RequestBody =
                    model.toRequestBody("text/plain".toMediaType())
                builder.addFormDataPart(key, null, fileBody)
            } else if (model is Int || model is Long) {
                builder.addFormDataPart(key, "$model")
            } else {
                if (model == null) {
                    builder.addFormDataPart(key, "")
                } else {
                    builder.addFormDataPart(key, JsonUtils.toJson(model))
                }
            }
        }
        return builder.build()
    }

    /**
     * A null type or gameId is sent as an empty field, while type 6 is sent as "6".
     * loadingLiveData is set to false on every exit path here; nothing in this method sets it to
     * true.
     */
    fun modifyRoomInfo(
        roomInfo: RoomInfo,
        type: Int?,
        gameId: String?,
        gameSettlementType: String?,
        listener: ResultListener?
    ) {
        viewModelScope.launch {
            var responseEntity: ResponseEntity<*>? = null
            try {
                val multiParts =
                    buildMultipartBody(
                        HashMap<String, Any?>(4).apply {
                            this["roomSystemId"] = roomInfo.roomSystemId
                            this["type"] = type
                            this["gameId"] = gameId
                            this["gameSettlementType"] = gameSettlementType
                        }
                    )
                responseEntity =
                    ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(multiParts)
            } catch (e: Exception) {
                loadingLiveData.postValue(false)
                listener?.onFailed()
                return@launch
            }
            try {
                loadingLiveData.postValue(false)
                if (responseEntity?.isSuccess == true) {
                    // For example, a room of type 1 switched to type 6 posts RoomTypeChangeEvent,
                    // while changing games within type 6 posts only RoomInfoUpdateEvent.
                    if (roomInfo.type != type) {
                        RxBus.Holder.instance.post(RoomTypeChangeEvent(roomInfo.roomSystemId, type))
                    }
                    RxBus.Holder.instance.post(RoomInfoUpdateEvent())
                    RoomMessageUtils.notifyRoomInfoChanged(
                        roomInfo.roomSystemId
                    )
                    ToastUtils2.showToastRes(R.string.success)
                    // The listener gets the roomInfo that was passed in, whose fields this method
                    // has not changed.
                    listener?.onSuccess(roomInfo)
                } else {
                    responseEntity?.let {
                        ToastUtils2.showToastMessage(it.message)
                    }
                    listener?.onFailed()
                }
            } catch (e: Exception) {
                loadingLiveData.postValue(false)
                listener?.onFailed()
            }
        }
    }

    /**
     * Ignores modelClass and always builds RoomTypeListViewModel with the given room, which is why
     * the cast is unchecked.
     */
    class Factory(val roomInfo: RoomInfo?) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RoomTypeListViewModel(roomInfo) as T
        }
    }
}
