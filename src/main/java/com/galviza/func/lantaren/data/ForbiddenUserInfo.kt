/*
 * Holds a blocked user's profile fields plus blackTime, and turns that time into display text.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ForbiddenUserInfo(
    var userId: String?,
    var headAvatar: String?,
    var nickName: String?,
    var levelUrl: String?,
    var aristocratUrl: String?,
    var gender: String?,
    var blackTime: Long?,
    var sortId: String?,
) : IKeep {
    /**
     * Treats blackTime as epoch milliseconds and formats it in the device's default time zone,
     * while null, zero or negative values give an empty string.
     */
    val showTime: String
        get() {
            val tmp = blackTime
            if (tmp != null && tmp > 0) {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                return format.format(Date(tmp))
            }
            return ""
        }
}
