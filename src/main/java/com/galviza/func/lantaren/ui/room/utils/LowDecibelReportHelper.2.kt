package com.galviza.func.lantaren.ui.room.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.user.UserInfoService

/**
 * Remote config values are read once, when this object is first used. Later config changes are not
 * seen.
 */
object LowDecibelReportHelper {
    val mainHandler = Handler(Looper.getMainLooper())
    val reportTask = LowDecibelReportRunnable()
    // 计时器启动标志
    var timerStarted = false
    var timerStartTime: Long = 0
    var lastReportedUserId: String? = null

    // 是否开启低分贝用户上报功能
    val reportEnabled = FirebaseRemoteConfig.getInstance().getBoolean("low_decibel_report_enable")

    // 最小分贝数
    val minDecibelCount = FirebaseRemoteConfig.getInstance().getLong("low_decibel_report_min")

    // 上报间隔时间（单位：分钟）
    val reportIntervalMinutes = FirebaseRemoteConfig.getInstance().getLong("low_decibel_report_interval")


    // 记录持续时间内的最大分贝数
    var maxDecibelCount = 0
    /**
     * Only the signed-in user's samples count. A sample at or below the minimum starts the timer
     * once, and later low samples do not restart it. Any louder sample cancels the timer and
     * resets it.
     */
    fun onDecibelUpdate(decibelCount: Int, userId: String) {
        if(!reportEnabled){
            return
        }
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
                mainHandler.removeCallbacks(reportTask)
                timerStartTime = System.currentTimeMillis()
                // Minutes to milliseconds: 5 minutes gives 300000 ms.
                mainHandler.postDelayed(reportTask, reportIntervalMinutes * 60 * 1000)
            }
        }else{
            Log.e("LowDecibelReportHelper", "分贝数>20 取消计时 $userId $decibelCount")
            cancelReport()
        }

    }

    /**
     * 取消计时器
     */
    fun cancelReport() {
        // Resets all state so the next low sample begins a fresh interval.
        mainHandler.removeCallbacks(reportTask)
        timerStarted = false
        maxDecibelCount = 0
        timerStartTime = 0
    }
}
