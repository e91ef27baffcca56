/*
 * Keeps ActivityStack.activities in step with the app's live activities. Each created activity is
 * appended as a weak reference and removed again when it is destroyed. The other callbacks do
 * nothing, so the list follows creation order, not foreground order.
 */
package com.galviza.audiolive.common.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityStackCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.activities.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        for (i in 0 until ActivityStack.activities.size) {
            val weakRef = ActivityStack.activities[i]
            val tempActivity = weakRef.get()
            if (tempActivity === activity) {
                ActivityStack.activities.removeAt(i)
                // Stopping at the first match matters: removeAt shifts later entries down while
                // the range was fixed at the old size, so the loop could skip an entry or index
                // past the end if it went on.
                break
            }
        }
    }
}
