/*
 * Keeps the state of one audio chat call in a process-wide singleton: plain flags, LiveData for
 * the match detail, free and active state and speaker and mic state, and a clock value in
 * nowLiveData. The constructor starts a Timer that runs AudioChatElapsedTask with this instance.
 * getDisplayTime and getFreeTimeRemaining compare nowLiveData with startTime and the detail's
 * freeTime to build an mm:ss or hh:mm:ss label. Network calls run in MainScope coroutines keyed by
 * AudioChatManager.itemId, and when a call that changes the match succeeds it reloads matchDetail
 * through fetchMatchDetail.
 */
package com.galviza.func.match.chat.data

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.match.MatchDetail
import com.galviza.audiolive.common.utils.ToastUtils2
import app.api2.ServiceFactory as ApiServiceFactory
import app.match.api.MatchApi
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AudioChatLiveData {
    // local
    var isPayMode = false
    var isConnected = false
    var isFreeMode = false
    var startTime = 0L
    var lastUpdateTime = 0L
    var isLoading = false
    var isRevealing = false
    /** This side joined the call's room (AudioChatManager.enterRoom succeeded). */
    var isEnterRoom = false
    /** The other side joined the room (AudioChatDelegate.onTRTCAnchorEnter). */
    var isOtherEnterRoom = false
    /** Loudspeaker state of the call screen's sound button; the screen applies it to TRTC. */
    val isSpeakerOn: MutableLiveData<Boolean> = MutableLiveData(true)
    /** Microphone mute state of the call screen's mic button. */
    val isMicMute: MutableLiveData<Boolean> = MutableLiveData(false)

    // live data
    val matchDetail: MutableLiveData<MatchDetail?> = MutableLiveData(null)
    val isFreeLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val isActiveLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    var timer: Timer? = null

    /**
     * Properties and init blocks run in declaration order, so nowLiveData below is assigned after
     * this block schedules the task; the task first runs after 50 ms and then every 300 ms.
     */
    init {
        if (timer == null) {
            timer = Timer().apply {
                schedule(AudioChatElapsedTask(this@AudioChatLiveData), 50, 300)
            }
        }
    }

    /**
     * Exposed as a plain field to Java callers; it holds the epoch milliseconds that both time
     * methods subtract startTime from.
     */
    @JvmField
    val nowLiveData = MutableLiveData<Long>(System.currentTimeMillis())

    object InstanceHolder {
        fun getInstance(): AudioChatLiveData {
            if (instance == null) {
                synchronized(AudioChatLiveData::class.java) {
                    if (instance == null) {
                        instance = AudioChatLiveData()
                    }
                }
            }
            return instance!!
        }
    }

    companion object {
        @Volatile
        var instance: AudioChatLiveData? = null

        /**
         * Pads to two digits: 7 gives "07", 12 gives "12".
         */
        fun formatTimeUnit(value: Int): String {
            return if (value < 10) {
                String.format(Locale.US, "0%d", value)
            } else {
                String.format(Locale.US, "%d", value)
            }
        }

        /**
         * Splits milliseconds into units: 3,725,000 gives 3725 s, 62 min and 1 h, so "01:02:05";
         * 65,000 gives "01:05". Zero or negative input gives "00:00", so a countdown that has
         * passed zero shows "00:00".
         */
        fun formatDuration(value: Long): String {
            if (value <= 0) {
                return "00:00"
            }
            val second = value / 1000
            val minute = second / 60
            val hour = minute / 60
            return if (hour > 0) {
                String.format(
                    Locale.US,
                    "%s:%s:%s",
                    formatTimeUnit((minute / 60).toInt()),
                    formatTimeUnit((minute % 60).toInt()),
                    formatTimeUnit((second % 60).toInt())
                )
            } else {
                String.format(
                    Locale.US, "%s:%s",
                    formatTimeUnit((minute % 60).toInt()), formatTimeUnit((second % 60).toInt())
                )
            }
        }
    }

    /**
     * For voiceType 3 it shows the free-time countdown until it reaches "00:00", then the time
     * since free time ended. With freeTime 60 and 45 s elapsed it shows "00:15"; at 90 s the
     * countdown is clamped to "00:00", and the label becomes 90 − 60 = "00:30". If startTime is
     * still 0, the empty string from getFreeTimeRemaining is returned as is.
     */
    fun getDisplayTime(): String {
        if (matchDetail.value != null && matchDetail.value!!.voiceType == 3) {
            val renmingTime = getFreeTimeRemaining()
            if (renmingTime != "00:00") {
                return renmingTime
            }
        }
        if (startTime > 0L) {
            return if (matchDetail.value?.voiceType == 3) {
                formatDuration(nowLiveData.value!! - startTime - ((matchDetail.value?.freeTime
                    ?: 0L) * 1000))
            } else {
                formatDuration(nowLiveData.value!! - startTime)
            }
        }
        return "00:00"
    }

    /**
     * freeTime is in seconds and is scaled to milliseconds. The method returns "" when startTime
     * is unset or freeTime is null.
     */
    fun getFreeTimeRemaining(): String {
        return if (startTime > 0 && matchDetail.value?.freeTime != null) {
            val freeTimeMs: Long = matchDetail.value?.freeTime?.times(1000L) ?: 0L
            formatDuration(freeTimeMs - (nowLiveData.value!! - startTime))
        } else {
            ""
        }
    }

    /**
     * Sends callId, or "" when itemId is null. On success it reloads the detail so voiceType and
     * freeTime reflect the switch; on failure it shows the server message.
     */
    fun requestFreeToPay() {

        MainScope().launch {
            try {
                val service = ApiServiceFactory.createApi(MatchApi::class.java)
                val params = mapOf(
                    "callId" to (AudioChatManager.itemId ?: "")
                )
                val response = service.freeVoiceToPaid(params.toMutableMap())
                if (response.isSuccess) {
                    fetchMatchDetail()
                } else {
                    ToastUtils2.showToastMessage(response.message)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * isLoading only marks an ongoing request and does not stop repeated calls. lastUpdateTime is
     * stamped only after a successful load.
     */
    fun fetchMatchDetail() {
        val chatId = AudioChatManager.itemId ?: ""
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        MainScope().launch {
            try {
                isLoading = true
                val service = ApiServiceFactory.createApi(MatchApi::class.java)
                val response = service.getVoiceDialDetail(chatId)
                if (response.isSuccess) {
                    matchDetail.postValue(response.body)
                    lastUpdateTime = System.currentTimeMillis()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                isLoading = false
            }
        }
    }

    /**
     * isRevealing is checked and set before the coroutine launches, and it is cleared in finally,
     * so one reveal runs at a time even if the request throws. Only type "1" reloads the detail
     * and shows the toast; other types succeed silently.
     */
    fun revealIdentity(type: String) {
        if (isRevealing) {
            return
        }
        isRevealing = true
        MainScope().launch {
            try {
                val service = ApiServiceFactory.createApi(MatchApi::class.java)
                val params = mapOf(
                    "callId" to (AudioChatManager.itemId ?: ""),
                    "type" to type
                )
                val response = service.revealIdentity(params.toMutableMap())
                if (response.isSuccess) {
                    if ("1" == type) {
                        fetchMatchDetail()
                        ToastUtils2.showToastRes(R.string.identity_me_public_other_no_public_des)
                    }
                } else {
                    ToastUtils2.showToastMessage(response.message)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                isRevealing = false
            }
        }
    }
}
