/*
 * Holds the state of a one-to-one paid voice call screen and publishes it to the UI through
 * LiveData: both users' profiles, the call price, timing fields, seat frames and a capped chat
 * message list. refreshUserInfo and refreshUserStatus fetch data from RoomService2 in
 * viewModelScope and post the results. The price and the largest affordable call time come from
 * whichever side pays, chosen by isRecipientMode. getRemainingTime and getElapsedSeconds turn the
 * balances and the start, base, end and pause fields into milliseconds and seconds. addMessage
 * puts emoji from seated users onto their seat entries, and SeatEmojiHandler on the main looper
 * clears those emoji.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.data.MaterUserStatus
import com.galviza.func.lantaren.ui.base.MsgEntity
import touch.clicks.SuccessCallback2
import app.api2.ServiceFactory
import app.api3.RoomService2
import java.util.Timer
import kotlinx.coroutines.launch

class LantaRenC2cViewModel : ViewModel() {

    var isLoadingPending = false
        get() = field

    var lastRefreshTime: Long = 0
        set(value) {
            field = value
        }
    /**
     * getElapsedSeconds subtracts totalPausedTime from the elapsed time. While isPaused is true
     * and pauseStartTime is nonzero, it also subtracts the pause that is still running.
     */
    var isPaused = false // 标记是否处于暂停状态
    var pauseStartTime: Long = 0 // 记录暂停开始时间
    var totalPausedTime: Long = 0 // 总暂停时间

    /**
     * Only getRemainingTime and refreshUserInfo assign this, through updateMaxAvailableTime, and
     * only when a new value is larger, so it only grows here.
     */
    var maxAvailableTime: Long = 0 // 最长可通话时间（毫秒）

    val maxCallSeconds = 60 * 3L//会议最大的通话时长，单位秒

    val startTimeLive = MutableLiveData(System.currentTimeMillis())
    var timer: Timer? = null

    var roomId: String? = null
    var sessionId: String? = null
    var callId: String? = null

    var isRecipientMode = false

    val defaultPrice = 500L
    /**
     * A price of 0 makes getRemainingTime report unlimited time. A negative price is replaced by
     * defaultPrice when minutes are computed.
     */
    var price: Long = 500L//信息里获取到的通话价格
    val selfUserInfo = MutableLiveData<UserInfo?>(null)
    val otherUserInfo = MutableLiveData<UserInfo?>(null)
    val isFreeCallLive = MutableLiveData(false)
    val userStatus = MutableLiveData<MaterUserStatus?>(null)

    val isSelfCallingLive = MutableLiveData(false)
    val isOtherCallingLive = MutableLiveData(false)

    /**消息缓存**/
    val maxMessageCount = 500
    val isEnabledLive = MutableLiveData(true)

    /** The last minute of the paid time is running (started at [lastMinuteStartTime]). */
    var isLastMinute = false
    var lastMinuteStartTime = 0L

    /** Own microphone muted. */
    val micMuted = MutableLiveData(false)

    /** The other user's voice muted on this device. */
    val remoteAudioMuted = MutableLiveData(false)

    /** The other user muted their microphone. */
    val partnerMicMuted = MutableLiveData(false)

    /** Whether the next paid minute was paid once the prepaid time ran out. */
    val prepaySuccess = MutableLiveData(false)

    var isSendingRandomTopic = false
    var isSendingFreeGift = false
    var freeGiftCount = 0
    var lastFreeGiftTime = 0L

    //头像框
    val seatList = ArrayList<LantaRenSeatEntity>()
    /**
     * The LiveData holds the same ArrayList instance as seatList, so changes to seatList show up
     * in seatsLive.value even before a post.
     */
    val seatsLive = MutableLiveData<List<LantaRenSeatEntity>>(seatList)

    val handler by lazy {
        SeatEmojiHandler(this)
    }

    val messageList = ArrayList<MsgEntity>()
    /**
     * The LiveData holds the very list that addMessage mutates. Each post hands observers that
     * same instance.
     */
    val messagesLive = MutableLiveData<List<MsgEntity>>(messageList)

    /**
     * Runs on the main looper, whatever thread sends to it. Any message whose obj is a seat entry
     * clears the emoji of every seat held by that entry's userId.
     */
    class SeatEmojiHandler(val viewModel: LantaRenC2cViewModel) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                // If obj is not a LantaRenSeatEntity, the cast throws and the catch below ignores
                // the message.
                val seatEntity = msg.obj as LantaRenSeatEntity
                val userId = seatEntity.userId
                //检查这个userId是否在麦位，如果在麦位要清空svg
                val seats = viewModel.seatList
                seats.forEach {
                    if (it.userId == userId) {
                        it.emojiSvga = null
                    }
                }
                viewModel.seatsLive.postValue(seats)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 往缓存添加消息
     * @param msgEntity 消息实体
     */
    fun addMessage(msgEntity: MsgEntity) {
        //点表情了，显示头像框
        val emojiInfoEntity = msgEntity.emojiInfo
        var isOnSeat = false
        // Only emoji with a type other than "0" and a non-empty dynamicUrl can go to a seat. Other
        // messages, including other emoji, go to the chat list.
        if (emojiInfoEntity != null && emojiInfoEntity.type != "0" && !TextUtils.isEmpty(emojiInfoEntity.dynamicUrl)) {
            val seats = seatList
            var isEqual = false//是否相等
            // Every seat with the sender's userId is updated, not just the first, and the seat
            // list is posted once per match.
            seats.forEach {
                if (it.userId == msgEntity.userId) {
                    isEqual = it.emojiSvga == emojiInfoEntity.dynamicUrl
                    it.emojiSvga = emojiInfoEntity.dynamicUrl
                    seatsLive.postValue(seats)
                    if (!isEqual) {
                        // When the emoji changes, this removes any pending handler message whose
                        // what is the user's id hash code. That keeps an earlier clear from wiping
                        // the new emoji.
                        handler.removeMessages(it.userId.hashCode())
                    }
                    isOnSeat = true
                }
            }
        }
        // An emoji shown on a seat is not added to the chat list as well.
        if (isOnSeat) {
            return
        }

        val list = messageList
        //移除前面的消息，保留maxMessageCount的数量
        if (list.size > maxMessageCount) {
            // Drops the oldest entries until at most maxMessageCount remain, then appends the new
            // message at the end.
            while (list.size > maxMessageCount) {
                list.removeAt(0)
            }
        }
        list.add(msgEntity)
        messagesLive.postValue(list)
    }

    /**
     * 计算剩余时间（毫秒）
     * @return > 0 表示可用时间, ==0 表示余额不足，< 0 表示用户信息无效，Long.MAX_VALUE 表示无限制
     */
    fun getRemainingTime(): Long {
        val isRecipient = isRecipientMode
        // In recipient mode the other user's balance limits the call, otherwise the own balance
        // does.
        val targetUserInfo = if (isRecipient) otherUserInfo else selfUserInfo

        // 确保用户信息存在且有效
        if (targetUserInfo.value == null) {
            return -1
        }

        // A missing profile, or a negative freeDuration or coinBalance, gives -1.
        if ((targetUserInfo.value?.freeDuration ?: -1) < 0) {
            return -1
        }

        if ((targetUserInfo.value?.coinBalance ?: -1) < 0) {
            return -1
        }

        // 价格不为0时才计算
        val userInfo = targetUserInfo.value ?: return -1
        if (price != 0L) {
            // 计算可通话时长
            val freeTime = userInfo.freeDuration * 1000L
            // Integer division counts only whole paid minutes. Example: freeDuration 30,
            // coinBalance 1200, price 500 gives 30000 + (1200 / 500 = 2) * 60000 = 150000 ms.
            val paidTime = userInfo.coinBalance / (if (price > 0) price else defaultPrice) * 60 * 1000L
            val time = freeTime + paidTime
            if (time > maxAvailableTime) {
                updateMaxAvailableTime(time)
            }
            // 余额不足返回0
            if (time < 0) return 0
            return time
        } else {
            // A price of 0 means the call has no time limit.
            return Long.MAX_VALUE
        }
    }

    //时间
    var startTime: Long = 0L
    var baseTime: Long = 0L
    var endTime: Long = 0L

    /**
     * 通话时长（秒）
     */
    fun getElapsedSeconds(): Long {
        val startTime = this.startTime
        val baseTime = this.baseTime
        val endTime = this.endTime
        if (startTime > 0 && baseTime > 0 && endTime > 0) {
            val curTime = System.currentTimeMillis()
            // The time since startTime, plus the span from baseTime to endTime, minus finished
            // pauses. Example: startTime 10000, baseTime 5000, endTime 8000, now 20000,
            // totalPausedTime 1000 gives 10000 + 3000 - 1000 = 12000 ms, which is 12 s. If a pause
            // began at 18000, another 2000 is subtracted, giving 10 s.
            val passedTime = curTime - startTime + endTime - baseTime - totalPausedTime
            return (passedTime - (if (isPaused && pauseStartTime != 0L) (curTime - pauseStartTime) else 0L)) / 1000
        }
        // Until startTime, baseTime and endTime are all positive, the call counts as zero seconds.
        return 0
    }

    fun isUserOnSeat(targetId: String?): Boolean {
        if (TextUtils.isEmpty(targetId)) {
            return false
        }
        // Reads seatsLive.value, which is the seatList instance itself.
        seatsLive.value?.forEach {
            if (it.userId == targetId) {
                return true
            }
        }
        return false
    }

    fun updateMaxAvailableTime(maxAvailableTime: Long) {
        this.maxAvailableTime = maxAvailableTime
        Log.e("VoiceRoomC2cViewModel", "maxAvailableTime=$maxAvailableTime")
    }

    override fun onCleared() {
        super.onCleared()
        // Drops queued emoji-clearing messages so the handler does not touch this view model after
        // it is cleared.
        handler.removeCallbacksAndMessages(null)
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast: this factory creates only LantaRenC2cViewModel, whatever class is
            // asked for.
            return LantaRenC2cViewModel() as T
        }
    }

    /**
     * 刷新用户信息
     * @param onlyRefreshUser 是否只刷新一方（true=按isRecipientMode只刷新一方， false=双方都刷新）
     * @param userId 对方用户id
     */
    fun refreshUserInfo(onlyRefreshUser: Boolean, userId: String) {
        viewModelScope.launch {
            // 刷新对方用户信息
            if (!onlyRefreshUser || isRecipientMode) {
                try {
                    val lantaRenApi = ServiceFactory.create(RoomService2::class.java)
                    val getUserInfoRes = lantaRenApi.getMaterUserInfo(userId)
                    if (getUserInfoRes.isSuccess) {
                        otherUserInfo.postValue(getUserInfoRes.body)
                        // The price is taken from the other user's profile when not in recipient
                        // mode, and from the own profile in recipient mode.
                        if (!isRecipientMode) {
                            price = getUserInfoRes.body?.price ?: price
                        }
                        if (isRecipientMode) {
                            // This uses the price held before the own profile, fetched next, can
                            // change it.
                            getUserInfoRes.body?.run {
                                val freeTime = freeDuration * 1000L
                                val paidTime = coinBalance / (if (price > 0) price else defaultPrice) * 60 * 1000L
                                val time = freeTime + paidTime
                                if (time > maxAvailableTime) {
                                    updateMaxAvailableTime(time)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (!onlyRefreshUser || !isRecipientMode) {
                try {
                    val lantaRenApi = ServiceFactory.create(RoomService2::class.java)
                    // The own id comes from UserInfoService and is passed as is, even if no user
                    // info is present.
                    val userInfo = UserInfoService.getUserInfo()
                    val selfUserId = userInfo?.userId
                    val getUserInfoRes = lantaRenApi.getMaterUserInfo(selfUserId)
                    if (getUserInfoRes.isSuccess) {
                        selfUserInfo.postValue(getUserInfoRes.body)
                        if (isRecipientMode) {
                            price = getUserInfoRes.body?.price ?: price
                        }
                        // When not in recipient mode, this runs after the other user's fetch, so
                        // it uses the price that fetch just set.
                        if (!isRecipientMode) {
                            getUserInfoRes.body?.run {
                                val freeTime = freeDuration * 1000L
                                val paidTime = coinBalance / (if (price > 0) price else defaultPrice) * 60 * 1000L
                                val time = freeTime + paidTime
                                if (time > maxAvailableTime) {
                                    updateMaxAvailableTime(time)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 刷新用户状态
     * @param userId 目标用户id
     */
    fun refreshUserStatus(userId: String) {
        viewModelScope.launch {
            try {
                val lantaRenApi = ServiceFactory.create(RoomService2::class.java)
                val userStatusRes = lantaRenApi.getMaterClientStatus(userId)
                if (userStatusRes.isSuccess) {
                    // Only successful responses are posted. Failures and exceptions leave the
                    // previous status in place.
                    userStatus.postValue(userStatusRes.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 发送免费礼物
     */
    fun sendFreeGift(callBack: SuccessCallback2?) {
        viewModelScope.launch {
            // The flag is set for the whole request and cleared after it. It is also cleared when
            // the request throws, because the catch does not rethrow.
            isSendingFreeGift = true
            try {
                val giftParams = mapOf(
                    "roomId" to roomId.orEmpty(),
                    "receiveId" to otherUserInfo.value?.userId?.toString().orEmpty()
                )
                val lantaRenApi = ServiceFactory.create(RoomService2::class.java)
                val giftRes = lantaRenApi.sendMaterGift(giftParams)
                if (giftRes.isSuccess) {
                    callBack?.onSuccess(giftRes.body)
                    // The count and timestamp change only after a successful send. A failed
                    // response shows its message as a toast instead.
                    freeGiftCount++
                    lastFreeGiftTime = System.currentTimeMillis()
                } else {
                    ToastUtils2.showToastMessage(giftRes.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isSendingFreeGift = false
        }
    }

    /**
     * 发送随机话题
     */
    fun sendRandomTopic(callBack: SuccessCallback2?) {
        viewModelScope.launch {
            // The flag marks a request in progress and is cleared after success, failure or a
            // caught exception.
            isSendingRandomTopic = true
            try {
                val lantaRenApi = ServiceFactory.create(RoomService2::class.java)
                val topicRes = lantaRenApi.getMaterTopics()
                if (topicRes.isSuccess) {
                    // The callback gets the raw response body. A failure shows the server message
                    // as a toast and does not call the callback.
                    callBack?.onSuccess(topicRes.body)
                } else {
                    ToastUtils2.showToastMessage(topicRes.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isSendingRandomTopic = false
        }
    }

}
