/*
 * Runs one of several app tasks chosen by an integer code, so that any of them can be handed to a
 * thread helper as a plain Runnable. CorpusUtils queues code 0 on a background thread to read the
 * cached corpus list.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import android.webkit.CookieManager
import com.tencent.qcloud.tuikit.tuichat.R
import com.galviza.audiolive.act.SplashActivity
import com.galviza.audiolive.common.activity.NotifyPermissionActivity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import lifecycle.ActivityTracker
import app.util2.SpKv

class ActionRunnable constructor(action: Int) : Runnable {

    /**
     * Fixed at construction, and run() switches on it each time it is called.
     */
    val action: Int

    companion object {
        const val TYPE_LOAD_CORPUS_INFO_FROM_DB = 0
        const val TYPE_INIT_SHOW_UPGRADE_DIALOG = 1
        const val TYPE_TOAST_NET_SLOW = 2
        const val TYPE_FLUSH_WEBVIEW_COOKIE = 3
    }

    init {
        this.action = action
    }

    override fun run() {
        when (action) {
            TYPE_LOAD_CORPUS_INFO_FROM_DB -> {
                CorpusUtils.loadCorpusFromDb()
            }

            TYPE_INIT_SHOW_UPGRADE_DIALOG -> {
                SplashActivity.refreshGameBundles()
            }

            TYPE_TOAST_NET_SLOW -> {
                ToastUtils2.showToastRes(R.string.net_slow_tip)
            }

            TYPE_FLUSH_WEBVIEW_COOKIE -> {
                // Writes the cookies held in memory to persistent storage.
                CookieManager.getInstance().flush()
            }

            else -> {
                // Any code other than 0 to 3 ends up here. The permission screen opens only while
                // the tracker reports the first resume, and then the show time and a show counter
                // are saved in sp_init.
                if (ActivityTracker.getInstance().isFirstResumed) {
                    NotifyPermissionActivity.start(FwApp.getContext())
                    SpKv.getInstance("sp_init").putLong2(System.currentTimeMillis(), "notify_perm_last_show_time", false)
                    // The counter is read with 0 as its default and raised by one, so a first show
                    // stores 1 and a stored 2 becomes 3.
                    SpKv.getInstance("sp_init").putLong2(SpKv.getInstance("sp_init").preferences.getLong(
                        "notify_perm_show_times", 0L) + 1L, "notify_perm_show_times", false)
                }
            }
        }
    }

}
