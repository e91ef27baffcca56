package com.melnorix.user.ui.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.tencent.mars.xlog.Log

/**
 * Opens the links of the update dialog: store links in the Play Store app (or its web page when
 * the app is missing), other links with whatever app handles them.
 */
class JumpHelper {

    /**
     * Opens a "market://details?id=..." [link] in the Play Store app; without it, the same page
     * opens on the web. [requestCode] tells the calls of different screens apart in the log.
     */
    fun jump2Fragment(activity: Activity, requestCode: Int, link: String) {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(PLAY_STORE_PACKAGE)
        if (start(activity, requestCode, storeIntent)) return
        val packageId = Uri.parse(link).getQueryParameter("id") ?: return
        start(activity, requestCode, Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_WEB + packageId)))
    }

    /** Starts [intent] from [activity]; a missing activity or handler does nothing. */
    fun jump(activity: Activity?, requestCode: Int, intent: Intent) {
        activity ?: return
        start(activity, requestCode, intent)
    }

    private fun start(activity: Activity, requestCode: Int, intent: Intent): Boolean {
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no app for $intent (from $requestCode)")
            false
        }
    }

    companion object {
        private const val TAG = "JumpHelper"
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
        private const val PLAY_STORE_WEB = "https://play.google.com/store/apps/details?id="
    }
}
