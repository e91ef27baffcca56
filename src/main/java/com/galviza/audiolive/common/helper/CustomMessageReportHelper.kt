package com.galviza.audiolive.common.helper

import app.util2.SpKv
import com.galviza.audiolive.common.utils.EventTracker

/**
 * Reports the IM custom messages the app receives, while switched on (a debug setting kept in
 * sp_init as report_custom_message).
 */
object CustomMessageReportHelper {

    @JvmField
    @Volatile
    var reportEnabled: Boolean =
        SpKv.getInstance("sp_init").preferences.getBoolean("report_custom_message", false)

    /** One report per received message: its type and its JSON. */
    @JvmStatic
    fun reportCustomMessage(type: String?, content: String?, immediate: Boolean) {
        if (!reportEnabled) return
        EventTracker.reportEvent("im_custom_message", itemId = type, extra = content, immediate = immediate)
    }
}
