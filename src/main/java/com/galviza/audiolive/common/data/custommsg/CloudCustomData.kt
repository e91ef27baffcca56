/*
 * Carries a message's custom fields and derives a countdown from them. quickLeftTime measures
 * milliseconds to quickEndTime against the IM server clock, capped by quickRemindTime minutes, and
 * quickText turns that into a clock string or a day count. The status flags combine quickStatus
 * codes 1, 2 and 3 with the remaining time and quickHasMore. Every read recomputes from the
 * current clock, so results change between calls.
 */
package com.galviza.audiolive.common.data.custommsg

import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.utils.padTwoDigits
import com.galviza.framework.base.FwApp
import java.util.Locale
import kotlin.math.min

class CloudCustomData : IKeep {
    var type: String? = null

    var quickStatus: Int = 0

    var diamondValue: String? = null

    var diamondStatus = 0

    @JvmField
    var breakIceDiamondValue: String? = null

    var quickEndTime: Long = 0

    @JvmField
    var reverse = 0

    var quickStartTime: Long = 0

    var quickRemindTime: Long = 0

    var msgKey: String? = null
    /**
     * Treats both times as milliseconds, the same unit quickLeftTime uses when it compares
     * quickEndTime with the clock.
     */
    val quickTotalTime: Int get() = (quickEndTime - quickStartTime).toInt()
    val quickLeftTime: Int
        get() {
            // The SDK's server time is in seconds, so it is scaled to milliseconds before the
            // comparison.
            var serverTime = V2TIMManager.getInstance().serverTime * 1000L
            if (serverTime < 1000000) {
                // Fall back to the local clock when the server time is not available yet
                serverTime = System.currentTimeMillis()
            }
            val time1 = (quickEndTime - serverTime)

            // quickRemindTime is in minutes and is converted to milliseconds. The smaller of the
            // two values wins and negatives clamp to zero: an end 90 s away with a 1-minute remind
            // gives 60000.
            val time2 = quickRemindTime * 1000L * 60L
            return min(time1, time2).coerceAtLeast(0L).toInt()
        }
    val quickText: String
        get() {
            val time = quickLeftTime.toLong()
            // Picks a format by size: 45000 ms gives 00:45, 125000 gives 02:05, and 3725000 gives
            // 01:02:05.
            return when {
                time < 0 -> ""
                time < 60 * 1000 -> {
                    val second = (time / 1000) % 60
                    "00:%s".format(
                        Locale.US, second.toInt().padTwoDigits()
                    )
                }
                time < 60 * 1000 * 60 -> {
                    val time1 = time / 1000
                    val min = time1 / 60 % 60
                    val second = time1 % 60
                    "%s:%s".format(
                        Locale.US, min.toInt().padTwoDigits(), second.toInt().padTwoDigits()
                    )
                }
                time < 60 * 1000 * 60 * 24 -> {
                    val time1 = time / 1000
                    val min = time1 / 60
                    val hour = min / 60 % 24
                    val minute = min % 60
                    val second = time1 % 60
                    "%s:%s:%s".format(
                        Locale.US,
                        hour.toInt().padTwoDigits(),
                        minute.toInt().padTwoDigits(),
                        second.toInt().padTwoDigits()
                    )
                }
                else -> {
                    // Whole days are rounded down, then one is added, so 90,000,000 ms (one day
                    // and one hour) shows 2.
                    val day =
                        (time / (1000 * 60 * 60 * 24))
                    FwApp.appContext.getString(R.string.x_days).format(Locale.US, day + 1)
                }
            }
        }
    /**
     * Status 1 with the countdown exhausted.
     */
    val isQuickError get() = quickStatus == 1 && quickLeftTime <= 0
    val isQuickDoing get() = quickLeftTime > 0 && quickStatus == 1 && !quickHasMore

    /**
     * Renames the Java getter to isQuickHasMore.
     */
    @get:JvmName("isQuickHasMore")
    var quickHasMore = false
    val isQuickGet get() = quickStatus == 2
    val isQuickMiss get() = quickStatus == 3

    companion object {
        @JvmField
        var MESSAGE_DIAMOND_STATUS = "MESSAGE_DIAMOND_STATUS"
    }
}
