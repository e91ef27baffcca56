/*
 * Drives the floating view manager from activity lifecycle events. When a listed activity resumes,
 * it refreshes the task helper, points viewRef at that activity's content layout and attaches the
 * view. Pausing or destroying a listed activity removes the view.
 */
package app.newbie

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import java.lang.ref.WeakReference
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskViewHelper
import com.galviza.func.lantaren.ui.room.LantaRenActivity

class NewbieLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Set by FloatingViewManager's init; until then the callbacks do nothing.
     */
    var floatingManager: FloatingViewManager? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (floatingManager != null && floatingManager!!.isTargetActivity(activity)) {
            floatingManager?.newbieHelper?.apply {
                val taskViewHelper = helper
                taskViewHelper.requestData(null, null)
                // isFinished is true only when the resumed activity is LantaRenActivity.
                taskViewHelper.isFinished = activity is LantaRenActivity

                // A cached model, if there is one, is bound to the helper right away.
                val cachedModel = NewbieTaskViewHelper.cachedModel
                if (cachedModel != null) {
                    NewbieTaskViewHelper.bindModel(taskViewHelper, cachedModel)
                }
                payload.outGroup.visibility = View.GONE
            }

            // If no content layout is found, the new reference holds null and attachToActivity
            // returns without adding the view.
            val decorView = FloatingViewManager.findContentLayout(activity)
            if (decorView != null) {
                floatingManager?.viewRef?.clear()
            }
            floatingManager?.viewRef = WeakReference(decorView)
            floatingManager?.attachToActivity()
        }
    }

    /**
     * Removing on pause keeps the view only in the layout of the resumed listed activity.
     */
    override fun onActivityPaused(activity: Activity) {
        floatingManager?.removeIfTargetActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        floatingManager?.removeIfTargetActivity(activity)
    }
}
