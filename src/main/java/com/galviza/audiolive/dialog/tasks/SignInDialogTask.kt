/*
 * Decides whether the sign-in dialog may be shown from the dialog queue, and shows it.
 * checkShouldShow first checks the fragment's show-time limit. It then uses the task data cached
 * in SignTaskHolder, or fetches it from UserApi when nothing is cached. showDialog writes the data
 * back to the holder, opens the fragment on the queue's current activity, and stores today's date
 * in SpKv. If there is no usable activity, it hands control back to the queue through
 * onTaskDismissed.
 */
package com.galviza.audiolive.dialog.tasks

import util.formatTime
import app.api2.ServiceFactory
import app.api4.UserApi
import app.util2.SpKv
import util.putString
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.SignInDialogFragment
import com.melnorix.user.sign.SignTaskHolder
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.DialogShowCondition
import com.galviza.audiolive.common.dialog.Scene
import lifecycle.ActivityTracker
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class SignInDialogTask : DialogShowCondition {
    /**
     * The task is eligible in any scene, as long as the main activity is showing.
     */
    override fun isEligible(scene: Scene): Boolean {
        return ActivityTracker.getInstance().isMainActivityShowing
    }

    override suspend fun checkShouldShow(): Boolean {
        if (!SignInDialogFragment.checkShowDialogTimeLimit()) {
            Log.d("DialogQueue", "${hashCode()} SignInDialogTask#show checkShowDialogTimeLimit false")
            return false
        }
        // Data already posted to the holder, by an earlier run or elsewhere, is used directly and
        // no network request is made.
        val data = SignTaskHolder.signTask.value
        if (data != null) {
            showDialog(data)
            return true
        }
        try {
            Log.d("DialogQueue", "${hashCode()} SignInDialogTask#showDialog data is null ")
            val api = ServiceFactory.createApi(UserApi::class.java)
            api.getSignList().apply {
                if (isSuccess && body != null) {
                    // The response's body is read again after the null check, so the non-null
                    // assertion relies on it not changing in between.
                    showDialog(body!!)
                    return true
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // being logged and turned into false by the generic catch below.
            throw e
        } catch (e: Exception) {
            Log.d("DialogQueue", "${hashCode()} SignInDialogTask#showDialog e=${e.message}")
            return false
        }
        Log.d("DialogQueue", "${hashCode()} SignInDialogTask#showDialog response false")
        return false
    }

    override fun getPriority(): Float {
        return 0f
    }

    override fun getId(): String {
        return "SignInDialog"
    }

    /**
     * checkShouldShow returns true even when this method finds no live activity; in that case the
     * queue learns of the outcome only through onTaskDismissed.
     */
    private fun showDialog(data: SignTaskV3Model) {
        Log.d("DialogQueue", "${hashCode()} SignInDialogTask#showDialog signInToday:${data.signInToday}")
        // postValue is used so the cached value is updated even from a non-main thread; later
        // checks in checkShouldShow will find it.
        SignTaskHolder.signTask.postValue(data)
        val ac = DialogQueue.currentActivity?.get()
        if (ac != null && !ac.isFinishing && !ac.isDestroyed) {
            val signInDialog = SignInDialogFragment.newInstance(data)
            signInDialog.showSafe(ac.supportFragmentManager, "")
            // The date is saved as yyyy-MM-dd, for example 2024-03-05, and only after the dialog
            // has actually been shown.
            SpKv.getInstance("user_info_sp")
                .putString("sign_task_dialog_show_time", formatTime("yyyy-MM-dd", Date()), false)
        } else {
            DialogQueue.onTaskDismissed(this)
        }
    }
}
