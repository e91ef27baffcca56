package com.galviza.func.match.response

import android.app.Activity
import callbacks.ActivityLifecycleAdapter

class CallInLifecycleCallbacks : ActivityLifecycleAdapter() {
    override fun onActivityPaused(activity: Activity) {
        // let on a nullable receiver always runs, so every pause marks the app as in background.
        CallInManager.currentEvent.let {
            CallInManager.inBackground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Moves the overlay into each newly resumed activity while a call is pending.
        CallInManager.showCallIn(activity)
        // Set after showCallIn, whose reset() would otherwise mark the app as in background.
        CallInManager.inBackground = false
    }
}
