/*
 * Sends debug events to the report pipeline only when the remote config flag open_online_debug_log
 * is on. The flag is read once and cached in a public field.
 */
package com.galviza.audiolive.common.helper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.report.ReportBuilder
import app.crash.CrashReporter

/**
 * 用于上报线上 debug log
 */
object DebugLogReporter {

    /**
     * null means the flag has not been read yet. After the first call it holds the config value
     * for the rest of the process. Setting it from outside skips the config read.
     */
    @JvmField
    var onlineDebugLogEnabled: Boolean? = null

    /** The three-value form: event, item and action. */
    @JvmStatic
    fun report(eventName: String, itemId: String, actionParam: String) =
        reportOnlineDebugLog(eventName, itemId, actionParam)

    @JvmStatic
    fun reportOnlineDebugLog(
        eventName: String,
        itemId: String,
        actionParam: String,
        label: String = "",
        extra: String = "",
        extra1: String = "",
        extra2: String = "",
        extra3: String = "",
        extra4: String = "",
    ) {
        try {
            if (onlineDebugLogEnabled == null) {
                onlineDebugLogEnabled =
                    FirebaseRemoteConfig.getInstance().getBoolean("open_online_debug_log")
            }
            if (onlineDebugLogEnabled == true) {
                ReportBuilder()
                    .eventName(eventName)
                    .itemId(itemId)
                    .refer("online_debug_log")
                    .actionParam(actionParam)
                    .label(label)
                    .extra(extra)
                    .extra1(extra1)
                    .extra2(extra2)
                    .extra3(extra3)
                    .extra4(extra4)
                    .send(false)
            }
        } catch (e: Throwable) {
            // Any failure, whether from reading the config or from building the report, goes to
            // CrashReporter instead of reaching the caller.
            CrashReporter.getInstance().reportException(e)
        }
    }
}
