package com.galviza.audiolive.common.notify.popup

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.galviza.framework.base.FwApp

/**
 * Helpers of the floating-window permission popup.
 */
object Util {
    /**
     * The system screen where the user lets this app draw over other apps (overlay permission).
     */
    @JvmStatic
    fun getSysSettingIntent(): Intent {
        return Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + FwApp.appContext.packageName)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
