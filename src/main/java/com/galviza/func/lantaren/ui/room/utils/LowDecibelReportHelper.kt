/*
 * Watches the current user's own volume samples and reports a quiet stretch to the server. A
 * sample at or below the remote-config minimum starts a single timer of the configured minutes and
 * raises the stored maximum; any louder sample cancels the timer and resets that state. The timer
 * posts reportTask on the main looper. reportEvent sends the room id, mute flag and maximum from a
 * GlobalScope coroutine. All state lives in shared fields of this object.
 */
package com.galviza.func.lantaren.ui.room.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api3.RoomService2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.user.UserInfoService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

object LowDecibelReportHelper {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val reportTask = LowDecibelReportRunnable()
    // 计时器启动标志
    @JvmField
    var timerStarted = false
    /**
     * Set to the wall-clock time when the timer starts and reset to 0 by cancelReport.
     */
    @JvmField
    var timerStartTime: Long = 0
    /** The room the samples belong to; set by the room screen when it enters a room. */
    @JvmField
    var lastReportedUserId: String? = null
    /** Whether the user's own microphone is muted; reported as isSilent. */
    @JvmField
    var isMicrophoneMuted = false
    /** After a report the next interval starts by itself while the user stays quiet. */
    @JvmField
    var isAutoTriggered = true

    // 是否开启低分贝用户上报功能
    @JvmField
    val reportEnabled = FirebaseRemoteConfig.getInstance().getBoolean("low_decibel_report_enable")

    // 最小分贝数
    @JvmField
    val minDecibelCount = FirebaseRemoteConfig.getInstance().getLong("low_decibel_report_min")

    // 上报间隔时间（单位：分钟）
    @JvmField
    val reportIntervalMinutes = FirebaseRemoteConfig.getInstance().getLong("low_decibel_report_interval")


    // 记录持续时间内的最大分贝数
    @JvmField
    var maxDecibelCount = 0

    @OptIn(DelicateCoroutinesApi::class)
    fun reportEvent() {
        // The coroutine is not tied to any lifecycle, and the fields are read when it runs, not
        // when reportEvent is called.
        GlobalScope.launch {
            try {
                val response = ServiceFactory.createApi(RoomService2::class.java).reportLowDecibel(
                    lastReportedUserId,
                    if (isMicrophoneMuted) "1" else "0",
                    maxDecibelCount.toString()
                )
                val code = response.code
            } catch (e: Exception) {
                Log.e("LowDecibelReportHelper", "reportEvent exception: " + e.message)
            }
        }
    }

    fun onDecibelUpdate(decibelCount: Int, userId: String) {
        if(!reportEnabled){
            return
        }
        // Samples for other users are ignored, as is every sample while no user info is available.
        if(UserInfoService.getUserInfo()?.userId != userId){
            return
        }
        if(decibelCount <= minDecibelCount){
            // 检查是否需要更新最大分贝数
            if (decibelCount > maxDecibelCount) {
                maxDecibelCount = decibelCount
                Log.e("LowDecibelReportHelper", "更新最大值 $maxDecibelCount")
            }

            // 如果计时器未启动，启动计时器
            if (!timerStarted) {
                Log.e("LowDecibelReportHelper", "分贝数<=20 开始计时 $reportIntervalMinutes 分钟后执行 $userId $decibelCount")
                timerStarted = true
                // Clearing any pending task first keeps at most one report queued.
                mainHandler.removeCallbacks(reportTask)
                timerStartTime = System.currentTimeMillis()
                mainHandler.postDelayed(reportTask, reportIntervalMinutes * 60 * 1000)
            }
        }else{
            Log.e("LowDecibelReportHelper", "分贝数>20 取消计时 $userId $decibelCount")
            // The next quiet sample after this starts a full new interval.
            cancelReport()
        }

    }

    /**
     * 取消计时器
     */
    fun cancelReport() {
        mainHandler.removeCallbacks(reportTask)
        timerStarted = false
        maxDecibelCount = 0
        timerStartTime = 0
    }
}
