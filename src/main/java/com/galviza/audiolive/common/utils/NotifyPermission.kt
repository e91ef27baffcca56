package com.galviza.audiolive.common.utils

import com.tencent.qcloud.tuikit.tuichat.util.ActionRunnable

/**
 * The notification-permission prompt of the main screen: whether notifications are on, and the
 * prompt itself (NotifyPermissionActivity, counted in sp_init for the remote rate limit).
 */
object NotifyPermission {

    /** Code of the shared runnable that opens the prompt and counts it (its default branch). */
    private const val ACTION_SHOW_PROMPT = 4

    @JvmStatic
    fun isGranted(): Boolean = PermissionUtils2.isNotificationEnabled()

    /** Opens the prompt once the app has a resumed screen, recording when and how often. */
    @JvmStatic
    fun showRequestDialog() {
        ActionRunnable(ACTION_SHOW_PROMPT).run()
    }
}
