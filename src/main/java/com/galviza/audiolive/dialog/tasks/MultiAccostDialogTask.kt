/*
 * Runs as a queued dialog task that, at most once per day and only on the main activity's
 * MAIN_TAB_2_2 scene, shows a dialog of accost recommendations. checkShouldShow skips if the
 * stored timestamp is today. Otherwise it fetches the list with a gender derived from the current
 * user and passes it to processResults, which shows the dialog and stamps the time. The dialog's
 * dismiss listener is this task, so onAction tells the queue the task is done.
 */
package com.galviza.audiolive.dialog.tasks

import android.text.format.DateUtils
import android.os.Bundle
import android.os.Parcelable
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.DialogShowCondition
import com.galviza.audiolive.common.dialog.DismissListener
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.message.fragment.SendToMultiAccostDialogFragment
import app.dorlavan.MatchRecommendApi
import app.api2.ServiceFactory
import app.util2.SpKv
import util.putLong
import lifecycle.ActivityTracker

class MultiAccostDialogTask : DialogShowCondition, DismissListener {
    override fun getId(): String {
        return "MultiAccost"
    }

    override fun getPriority(): Float {
        return 0f
    }

    override fun isEligible(scene: Scene): Boolean {
        return ActivityTracker.getInstance().isMainActivityShowing && scene == Scene.MAIN_TAB_2_2
    }

    override fun onAction() {
        DialogQueue.onTaskDismissed(this)
    }

    override suspend fun checkShouldShow(): Boolean {
        val lastTime =
            SpKv.getInstance("sp_init").preferences.getLong("last_time_show_accost_dialog", 0L)
        // Here a true result from DateUtils.isToday means skip.
        if (DateUtils.isToday(lastTime)
        ) {
            return false
        }
        // An exception from the user lookup, the API creation or the fetch gives false instead of
        // propagating.
        return try {
            // Gender 0 maps to 1; any other value or a missing user maps to 0, so a user with
            // gender 1 requests 0.
            val gender = if (UserInfoService.getUserInfo()?.gender == 0) 1 else 0
            val response =
                ServiceFactory.createApi(MatchRecommendApi::class.java).fetchAccostList(gender)
            // This inner return exits the function directly, and a failed response never reads the
            // body.
            return if (!response.isSuccess()) {
                false
            } else {
                processResults(response.body)
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun processResults(results: List<Parcelable>?): Boolean {
        val activity = DialogQueue.currentActivity?.get()
        // A null or empty list, a missing activity or a finishing activity each skip the show and
        // leave the timestamp unwritten.
        if (results.isNullOrEmpty() || activity == null || activity.isFinishing) {
            return false
        }
        SendToMultiAccostDialogFragment().apply { mDismissListener = this@MultiAccostDialogTask }
            .apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList under the key "date" in the fragment's
                    // arguments.
                    putParcelableArrayList("date", ArrayList<Parcelable>(results))
                }
            }.show(activity.supportFragmentManager, "OntButtonAccost")
        // Written only after the show is requested, so a failed fetch or an empty list allows
        // another try the same day.
        SpKv.getInstance("sp_init")
            .putLong(System.currentTimeMillis(), "last_time_show_accost_dialog", false)
        return true
    }

}
