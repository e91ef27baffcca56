/*
 * Decides whether to show the feedback dialog on the main activity using `shown` as a three-state
 * flag: null means undecided, true means the server approved a show that is waiting for the next
 * call, and false means settled. An undecided call first checks a stored preference. It then sends
 * at most one server request per hour from a main-scope coroutine. A positive answer shows the
 * dialog at once if the tracked current activity is a MainActivity, and otherwise parks true.
 */
package com.galviza.audiolive.dialog.feedback

import com.tencent.mars.xlog.Log
import com.galviza.audiolive.MainActivity
import app.api.FeedbackApi
import app.api2.ServiceFactory
import app.util2.SpKv
import lifecycle.ActivityTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FeedBackStatus {

    private const val TAG = "FeedBackUtils"

    /**
     * null means the server has not answered yet, true means a show is waiting, and false means no
     * further shows.
     */
    @Volatile
    @JvmField
    var shown: Boolean? = null

    /**
     * Wall-clock milliseconds of the last request; the starting 0 lets the first request through.
     */
    @Volatile
    @JvmField
    var lastRequestTime = 0L

    fun showIfNeeded(activity: MainActivity) {
        when {
            shown == true -> {
                // Cleared before showing so that a repeated call cannot open a second dialog.
                shown = false
                FeedBackDialogFragment().show(activity.supportFragmentManager, TAG)
            }

            shown == null -> {
                // A stored true means feedback was already handled, so the flag settles to false
                // without a network call.
                if (SpKv.getInstance("user_info_sp").preferences.getBoolean(
                        "feedback_show_status",
                        false
                    )
                ) {
                    shown = false
                    return
                }
                Log.i(TAG, "requestStatus.isRequesting=$lastRequestTime")
                // ask the server at most once per hour
                if (System.currentTimeMillis() - lastRequestTime < 60 * 60 * 1000L) {
                    return
                }
                // Stamped before launching, so calls made while the request is pending are
                // throttled too: a call 10 minutes later returns early.
                lastRequestTime = System.currentTimeMillis()
                MainScope().launch {
                    val response = try {
                        ServiceFactory.createApi(FeedbackApi::class.java).getFeedbackShowStatus()
                    } catch (e: Exception) {
                        // A failure leaves `shown` null, so a new request is allowed once the hour
                        // has passed.
                        null
                    }
                    Log.i(TAG, "requestStatus.result=${response?.body}")
                    if (response?.isSuccess() == true && response.body != null) {
                        if (response.body!!.getShowReviewsStatus() == 1) {
                            // The coroutine resumes later, so this may differ from the activity
                            // passed in.
                            val activity = ActivityTracker.getInstance().currentActivity
                            // Checked again because the preference may have been set while the
                            // request was in flight.
                            if (SpKv.getInstance("user_info_sp").preferences.getBoolean(
                                    "feedback_show_status",
                                    false
                                )
                            ) {
                                return@launch
                            }
                            if (activity is MainActivity) {
                                FeedBackDialogFragment().show(
                                    activity.supportFragmentManager, TAG
                                )
                            } else {
                                // Parked so that the next showIfNeeded call on a MainActivity
                                // shows it through the true branch.
                                shown = true
                            }
                        } else {
                            shown = false
                        }
                    }
                }
            }
        }
    }
}
