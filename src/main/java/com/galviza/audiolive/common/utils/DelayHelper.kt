package com.galviza.audiolive.common.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** Runs a step a little later on the main thread, for screens that wait before acting. */
object DelayHelper {

    /** Runs [action] after [delayMs] unless [activity] is finishing or destroyed by then. */
    @JvmStatic
    fun runDelayed(activity: Activity, delayMs: Long, action: () -> Any?) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing && !activity.isDestroyed) {
                action()
            }
        }, delayMs)
    }
}
