/*
 * Holds the room-settings screen's state and sends room edits to the server through RoomService2,
 * keeping a passed-in RoomInfo in step with what the server accepted. Cover changes run in two
 * steps: the image is uploaded first, and the returned value is then saved as the roomCover field
 * through the same path as every other field edit. After a successful edit, the local RoomInfo is
 * changed, a RoomInfoEvent is posted on RxBus, and notifyRoomInfoChanged is called. Lock-room time
 * is fetched into LiveData, and a per-second countdown runs only when less than a day remains. All
 * form requests are built by buildMultipartBody.
 */
package com.galviza.func.lantaren.ui.setting.viewmoel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.util2.JsonUtils
import app.util2.RxBus
import app.lantaren.event.RoomInfoEvent
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.func.lantaren.ui.setting.NoOpRoomEditCallback
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLEncoder

/**
 * The loading, remainingTime and lockAvailableTime LiveData are written with postValue, so they
 * can be updated from coroutines on any dispatcher.
 */
open class EditRoomViewModel : ViewModel() {

    /**
     * 加载框
     */
    val loading = MutableLiveData(false)

    /**
     * 剩余时间
     */
    val remainingTime = MutableLiveData<Long>()

    /**
     * 锁房定时减少任务
     */
    private var reduceTimeJob: Job? = null

    /**
     * 锁房可用时间
     */
    val lockAvailableTime = MutableLiveData(-1L)

    /**
     * 封面图
     * @param file: 文件
     */
    fun modifyRoomCover(
        roomInfo: RoomInfo?,
        file: File?,
        callback: EditRoomViewModel.RoomUpdateListener?
    ) {
        // Null input returns without touching loading or calling the callback, so the caller hears
        // nothing back.
        if (roomInfo == null || file == null) {
            return
        }


        // On success, loading stays true until modifyRoomInfo finishes the second request and
        // clears it.
        loading.postValue(true)
        // 文件上传回调
        val progressListener: ProgressListener = object : ProgressListener() {
            override fun onLoading(progress: Long, total: Long) {}
        }
        MainScope().launch {
            try {
                val formMap = HashMap<String, Any?>(1)
                formMap["file"] = file
                val requestBody = buildMultipartBody(formMap)
                // The multipart body is wrapped with a progress listener before upload.
                val progressRequestBody = ProgressRequestBody(requestBody, progressListener)
                val result = ServiceFactory.createApi(RoomService2::class.java)
                    .uploadRoomImage(progressRequestBody)
                if (result.isSuccess) {
                    // The upload's result body becomes the value of the roomCover field in a
                    // second request, which shows a success toast.
                    modifyRoomInfoWithToast(roomInfo, COVER, result.body,callback)
                } else {
                    ToastUtils2.showToastMessage(result.message)
                    loading.postValue(false)
                    callback?.onFailed()
                }
            } catch (e: Exception) {
                loading.postValue(false)
                callback?.onFailed()
            }
        }
    }

    /**
     * 更新房间信息，成功后提示
     */
    fun modifyRoomInfoWithToast(roomInfo: RoomInfo?, key: String?, value: Any?, callback: RoomUpdateListener?) {
        modifyRoomInfo(roomInfo, key, value,null, callback, true)
    }

    /**
     * 更新房间信息
     * key: enterRoomPermission - 房间加密
     *      enterPassword - 房间密码
     *      language - 语言
     *      roomName - 房间名称
     *      tag - 标签
     *      roomCover - 封面图
     *      announcement - 公告
     *      welcomeLanguage - 欢迎语
     *      takeMicPermission - 自己申请上麦
     *      autoOnMicInvite - 邀请自动麦上
     *      memberFee - 入场费
     *      type - 房间类型
     *      topic - 话题
     * value: 具体值
     * extra: 语言名称/自定义标签
     */
    fun modifyRoomInfo(
        roomInfo: RoomInfo?,
        key: String?,
        value: Any?,
        extra: Any?,
        callback: RoomUpdateListener?,
        needShowToast: Boolean
    ) {
        // A missing room, an empty key or a null value clears loading and reports failure without
        // sending anything.
        if (roomInfo == null || TextUtils.isEmpty(key) || value == null) {
            loading.postValue(false)
            callback?.onFailed()
            return
        }
        loading.postValue(true)
        MainScope().launch {
            try {
                val formMap: HashMap<String, Any?> = HashMap(3)
                formMap["roomSystemId"] = roomInfo.roomSystemId
                // The isEmpty check above guarantees key is non-null here.
                formMap[key!!] = value
                /*仅当修改房间密码时走这里*/
                if ("enterPassword" == key) {
                    // A password change also sends enterRoomPermission=2 (STATE_PASSWORD) in the
                    // same form, so the room is switched to password mode together with the new
                    // password.
                    formMap[EditRoomViewModel.ENTER_KEY] = EditRoomViewModel.STATE_PASSWORD
                }
                val requestBody = buildMultipartBody(formMap)
                val result = ServiceFactory.createApi(RoomService2::class.java)
                    .modifyRoomInfo(requestBody)
                // Loading is cleared before the result is checked, so both the success and the
                // failure branch end with it false.
                loading.postValue(false)
                if (result.isSuccess) {
                    // Only the listed keys update the local RoomInfo. Any other key is still sent
                    // and still triggers the event, the notification and the callback, but leaves
                    // roomInfo unchanged.
                    when (key) {
                        //房间名
                        EditRoomViewModel.ROOM_NAME -> {
                            // Keys cast with a plain as require that exact type. A value of
                            // another type throws after the server has accepted the change, and
                            // the catch then reports onFailed.
                            roomInfo.roomName = value as String
                        }
                        //加密字段
                        EditRoomViewModel.ENTER_KEY -> {
                            roomInfo.enterRoomPermission = value as Int
                        }
                        //房间密码
                        "enterPassword" -> {
                            roomInfo.enterRoomPermission = EditRoomViewModel.STATE_PASSWORD
                            roomInfo.enterPassword = value as String
                        }
                        //标签
                        EditRoomViewModel.TAG_KEY -> {
                            // Tags come from extra, not value, and extra must be a list of tags
                            // or null. value itself is still sent in the form.
                            roomInfo.tag = extra as List<RoomTag>?
                        }
                        //语言
                        EditRoomViewModel.LANG_KEY -> {
                            // An empty string clears the list, so value "" gives language =
                            // emptyList() rather than listOf("").
                            roomInfo.language = if (!TextUtils.isEmpty(value as String)) {
                                listOf(value)
                            } else {
                                emptyList()
                            }
                            // For this key, extra must be a non-null String holding the language
                            // name, or the cast throws.
                            roomInfo.languageName = if (!TextUtils.isEmpty(extra as String)) {
                                listOf(extra)
                            } else {
                                emptyList()
                            }
                        }
                        //封面
                        EditRoomViewModel.COVER -> {
                            // The cover is taken from this request's response body, not from
                            // value.
                            roomInfo.roomCover = result.body
                        }
                        //话题
                        EditRoomViewModel.TOPIC_KEY -> {
                            // Uses a safe cast, so a value that is not a String sets topic to null
                            // instead of throwing.
                            roomInfo.topic = value as? String
                        }
                        //公告
                        EditRoomViewModel.ANNOUNCEMENT -> {
                            roomInfo.announcement = value as String
                        }
                        //欢迎语
                        EditRoomViewModel.WELCOME_LANGUAGE -> {
                            roomInfo.welcomeLanguage = value as String
                        }
                        //自己申请上麦
                        EditRoomViewModel.ON_MIC_AUTO -> {
                            roomInfo.takeMicPermission = value as Int
                        }
                        //邀请自动上麦
                        EditRoomViewModel.MIC_INVITE -> {
                            roomInfo.autoOnMicInvite = value as Int
                        }
                        //入场费
                        EditRoomViewModel.ENTER_FEE -> {
                            roomInfo.memberFee = value as Int
                        }
                        //类型
                        EditRoomViewModel.TYPE_KEY -> {
                            roomInfo.type = value as Int
                        }
                    }
                    // The update is announced to other listeners only after the local object has
                    // been changed.
                    RxBus.getDefault().post(
                        RoomInfoEvent(
                            roomInfo
                        )
                    )
                    RoomMessageUtils.notifyRoomInfoChanged(roomInfo.roomSystemId)
                    if (needShowToast) {
                        ToastUtils2.showToastRes(R.string.success)
                    }
                    callback?.onSuccess(roomInfo)
                } else {
                    ToastUtils2.showToastMessage(result.message)
                    callback?.onFailed()
                }
            } catch (e: Exception) {
                loading.postValue(false)
                callback?.onFailed()
            }
        }
    }

    /**
     * 延迟 刷新锁房剩余时间
     */
    private suspend fun delayReduceTime(remainingTime: Long){
        // Negative input is clamped to 0. The loop posts every value from time down to 0
        // inclusive, one per second; for example, 3 posts 3, 2, 1, 0 over about four seconds.
        var time = if(remainingTime<=0) 0L else remainingTime
        while(time>=0){
            this.remainingTime.postValue(time)
            delay(1000L)
            time--
        }
    }

    /**
     * 管理员切换房间加密状态
     */
    fun adminModifyRoomInfo(
        roomInfo: RoomInfo
    ) {
        viewModelScope.launch {
            try {
                // Toggles the lock. A locked room is set to STATE_OPEN (1), and an unlocked one to
                // STATE_PASSWORD (2).
                val formMap = if (roomInfo.isLock()) STATE_OPEN else STATE_PASSWORD
                val result = ServiceFactory.createApi(RoomService2::class.java)
                    .updateLockRoom(formMap.toString(), null, roomInfo.roomSystemId?.toString())
                if (result.isSuccess) {
                    roomInfo.enterRoomPermission = formMap
                    // The password comes from the server's response rather than from the caller.
                    roomInfo.enterPassword = result.body
                    RxBus.getDefault().post(RoomInfoEvent(roomInfo))
                    RoomMessageUtils.notifyRoomInfoChanged(roomInfo.roomSystemId)
                    ToastUtils2.showToastRes(R.string.success)
                } else {
                    ToastUtils2.showToastText(result.message)
                }
            } catch (e: Throwable) {
                ToastUtils2.showNetworkError()
            }
        }
    }

    /**
     * 获取 锁房可用时间
     */
    fun getLockAvailableTime(roomSystemId: Long?){
        viewModelScope.launch {
            try {
                val result = ServiceFactory.createApi(RoomService2::class.java)
                    .getLockRoomAvailableTime(roomSystemId)
                if (result.isSuccess) {
                    // The fetched time is posted at once, whether or not a countdown follows.
                    remainingTime.postValue(result.body)
                    //如果剩余时间大于24小时，不做定时器减少
                    if(result.body < 24 * 60 * 60) {
                        val time: Long = result.body
                        // Any earlier countdown is cancelled first, so repeated calls never leave
                        // two loops posting to remainingTime.
                        reduceTimeJob?.cancel()
                        // Runs on viewModelScope, so the countdown ends when the ViewModel is
                        // cleared.
                        reduceTimeJob = viewModelScope.launch(Dispatchers.IO) {
                            delayReduceTime(time)
                        }
                    }
                }else{
                    // A failed response shows 0 as the remaining time. Exceptions are swallowed
                    // below and leave the previous value in place.
                    remainingTime.postValue(0)
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 获取锁房时长
     */
    fun getLockRoomAvailableTime(roomSystemId: Long?) {
        viewModelScope.launch {
            try {
                // Uses the same endpoint as getLockAvailableTime but stores the result in
                // lockAvailableTime without a countdown. That value stays at its initial -1 until
                // a successful, non-null response arrives.
                val result = ServiceFactory.createApi(RoomService2::class.java).getLockRoomAvailableTime(roomSystemId)
                if (result.isSuccess) {
                    if (result.body != null) {
                        lockAvailableTime.postValue(result.body)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 刷新房间信息
     */
    fun refreshRoomInfo(roomSystemId: Long?,callback: RoomUpdateListener?) {
        if (roomSystemId == null) {
            return
        }
        viewModelScope.launch {
            try {
                val result = ServiceFactory.createApi(RoomService2::class.java)
                    .getRoomInfo(roomSystemId)
                val body = result.body
                // A success result with an empty body is also reported as a failure.
                if (!result.isSuccess || body == null) {
                    callback?.onFailed()
                    return@launch
                }
                callback?.onSuccess(body)
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onFailed()
            }
        }
    }

    /**
     * Implemented by callers of the edit and refresh methods. onSuccess receives the updated or
     * freshly loaded RoomInfo.
     */
    interface RoomUpdateListener{
        fun onSuccess(result:RoomInfo)
        fun onFailed()
    }

    /**
     * 构建文件参数
     */
    private fun buildMultipartBody(formMap: HashMap<String, Any?>): MultipartBody {
        // Parts are added in HashMap iteration order, so the order of fields in the request is not
        // fixed.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (key in formMap.keys) {
            val any = formMap[key]
            if (any is File) {
                val requestFile = any.asRequestBody(
                    "multipart/form-data".toMediaType()
                )
                // A file becomes a file part named after its URL-encoded file name.
                builder.addFormDataPart(key, URLEncoder.encode(any.name), requestFile)
            } else if (any is String) {
                val p = any.toRequestBody("text/plain".toMediaType())
                // A string becomes a text/plain part with no file name.
                builder.addFormDataPart(key, null, p)
            } else if (any is Int || any is Long) {
                builder.addFormDataPart(key, any.toString())
            } else {
                if (any == null) {
                    // A null value is sent as an empty field rather than being left out.
                    builder.addFormDataPart(key, "")
                } else {
                    // Any other object, such as a list of tags, is sent as its JSON text.
                    builder.addFormDataPart(key, JsonUtils.toJson(any))
                }
            }
        }
        return builder.build()
    }


    /**
     * These key strings serve both as form field names sent to the server and as the cases matched
     * in modifyRoomInfo.
     */
    companion object {
        private const val ENTER_KEY = "enterRoomPermission"
        private const val COVER = "roomCover"
        private const val ANNOUNCEMENT = "announcement"
        private const val ROOM_NAME = "roomName"
        private const val LANG_KEY = "language"
        private const val TAG_KEY = "tag"
        private const val TOPIC_KEY = "topic"
        private const val WELCOME_LANGUAGE = "welcomeLanguage"
        private const val ON_MIC_AUTO = "takeMicPermission"
        private const val MIC_INVITE = "autoOnMicInvite"
        private const val TYPE_KEY = "type"
        private const val ENTER_FEE ="memberFee"
        /**
         * STATE_PASSWORD and STATE_OPEN are the values written to enterRoomPermission.
         */
        const val STATE_PASSWORD = 2
        const val STATE_OPEN = 1

    }

}
