package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

/**
 * 我拥有的主题卡的model类
 */
data class MyRoomTheme(
    var purchaseId: String? = null,
    var tag: String? = null,
    val coverUrl: String? = "",
    var imageUrl: String? = null,
    var endTime: Long? = null,
    var themeType: String? = null,
    var auditStatus: Int? = null,
    var text: String? = null,
) : IKeep {

    /**
     *  Remaining time in [endTime] as whole days plus one, or an empty string when it is unset or not positive.
     */
    fun formatDay(): String {
        endTime?.let {
            if (it > 0) {
                // A day is 86,400,000 ms and the division truncates, so 90,000,000 gives 1 + 1 =
                // "2"; an exact day multiple still gains one.
                val endDay = (it / (24 * 60 * 60 * 1000)) + 1
                return endDay.toString()
            }
        }
        return ""
    }

}
