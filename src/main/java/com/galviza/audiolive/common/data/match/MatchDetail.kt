/*
 * Holds one match's timing, price and partner details and turns them into display text:
 * clock-style durations, plus names that respect each side's public-info flag.
 */
package com.galviza.audiolive.common.data.match

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import java.util.Locale

data class MatchDetail(
        val restTime: Long?,
        val totalTime: Long?,
        val meInfoPublic: Boolean?,
        val otherUserId: String?,
        val otherHeadAvatar: String?,
        val otherNickName: String?,
        val otherInfoPublic: Boolean?,
        val freeMatchTime: Long?,
        val isIncome: Boolean = false,
        val voiceType: Int?,
        val price: String?,
        val discussTopic: List<String>?,
        val freeTime: Long?,
        val textContent: String?,
        val reason: String? = null,
        val meEffectsUrl: String? = null,
        val otherEffectsUrl: String? = null
) : IKeep {

    private fun formatInt(time: Int): String {
        // Pads values below 10 to two digits, so 7 becomes "07".
        return if (time < 10) "0%d".format(Locale.US, time) else "%d".format(Locale.US, time)
    }

    private fun formatTime(t: Long): String {
        // Zero or negative durations return early, so formatInt never gets a negative value.
        if (t <= 0) return "00:00"
        val sec = 60
        val hourMinute = t / sec
        val hour = hourMinute / sec
        val minute = hourMinute % sec
        val second = t % sec
        // Treats t as seconds: 3725 gives hour 1, minute 2, second 5, so "01:02:05"; under an
        // hour, the hour field is dropped.
        if (hour > 0) {
            return "%s:%s:%s".format(Locale.US, formatInt(hour.toInt()), formatInt(minute.toInt()), formatInt(second.toInt()))
        }
        return "%s:%s".format(Locale.US, formatInt(minute.toInt()), formatInt(second.toInt()))
    }

    /**
     * A null totalTime shows as "00:00".
     */
    fun formatTime() = formatTime(totalTime ?: 0L)

    fun getMyDisplayName(): String? {
        // Only an explicit true shows the stored nickname, which may be null; false or null gives
        // the localized "me" string.
        return if (meInfoPublic == true) UserInfoService.getUserInfo()?.nickName
        else FwApp.getString(R.string.me)
    }

    fun getOtherDisplayName(): String {
        return otherNickName ?: ""
    }
}
