package com.galviza.audiolive

import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.audiolive.common.utils.GlobalNaviHolder
import app.logging.AppLogger

/**
 * Posted by InstallReferrerHelper with the deep link found in the install referrer: keeps it as the pending
 * global deep link (in memory and in the stored copy that GlobalNaviHolder reads back), which MainActivity
 * opens once a signed-in user reaches the main screen.
 */
class DeepLinkRunnable(private val deepLinkUrl: String) : Runnable {
    override fun run() {
        AppLogger.infoWithCallerTrace("GlobalNaviHolder", "setDeepLinkUrl: $deepLinkUrl")
        GlobalNaviHolder.deeplink = deepLinkUrl
        AppPrefs.getNewsPreferences().edit().putString("save_global_deeplink", deepLinkUrl).apply()
    }
}
