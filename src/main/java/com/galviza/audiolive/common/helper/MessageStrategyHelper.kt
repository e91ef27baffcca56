/*
 * Schedules strategy messages for a logged-in user who registered recently, but only while the app
 * is active. The delays come from the remote config key strategy_msg_config_second as a JSON list
 * of seconds. Each positive value posts a StrategyMsgRunnable on mainHandler, and every call posts
 * a fresh set without removing earlier ones.
 */
package com.galviza.audiolive.common.helper

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.user.UserInfoService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import lifecycle.ActivityTracker

object MessageStrategyHelper {
    /**
     * Evaluated once, when the object is first used, and not recomputed here.
     */
    @JvmField var isLoggedIn = UserInfoService.getUserInfo() != null
    @JvmField val mainHandler = Handler(Looper.getMainLooper()) // 用于在主线程发送消息
    val disposables = io.reactivex.disposables.CompositeDisposable()

    @JvmStatic
    fun scheduleStrategyMessages() {
        UserInfoService.takeIf { it.getUserInfo() != null } ?: return
        if (!ActivityTracker.getInstance().isAppActive()) return
        val currentTime = System.currentTimeMillis()
        val diffTime = currentTime - (UserInfoService.getUserInfo()?.registerTimestamp ?: 0L)//注册时间与当前时间差
        // Users whose registration is more than AppConfig.pageSize days away in either direction
        // get nothing. A missing registerTimestamp counts as 0, which places it far outside the
        // window.
        if (abs(diffTime) > AppConfig.pageSize * 24 * 60 * 60 * 1000) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(UserInfoService.getUserInfo()?.registerTimestamp ?: 0L))
            return
        }
        val msgConfig =
            FirebaseRemoteConfig.getInstance().getString("strategy_msg_config_second")
        try {
            val intervals: List<Int>? =  Gson().fromJson(
                    msgConfig,
                    object : TypeToken<List<Int>>() {}.type
                )
            // For a config of [30, 0, 120], runnables are posted at 30 s and 120 s and the 0 is
            // skipped; a value that fails to parse schedules nothing.
            intervals?.forEach { interval ->
                if (interval > 0) {
                    mainHandler.postDelayed(StrategyMsgRunnable(interval), interval * 1000L)
                }
            }
        }catch (_:Exception){

        }
    }
}
