package com.galviza.func.lantaren.ui.newbie.helper

import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.soldaren.melnorix.R

/**
 * Offers the prize of a finished newbie task (status 0) over the activity on top: [click] claims
 * it where the user is, [go] takes the user to the task's voice room (or, from the float window,
 * leaves the ball) and claims it there. [onDismiss] runs however the dialog closes.
 */
class NewbieTaskRewardDialog(
    val taskId: Long,
    val taskStatus: Int,
    val prizeName: String?,
    private val click: () -> Unit,
    private val go: () -> Unit,
) {
    var onDismiss: (() -> Unit)? = null

    /** Shows the dialog; with no activity in the foreground there is nothing to show it on. */
    fun show() {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.newbie_reward_title))
            .setMessage(activity.getString(R.string.newbie_reward_content, prizeName ?: ""))
            .setPositiveButton(R.string.lp_claim) { _, _ -> click() }
            .setNegativeButton(R.string.go) { _, _ -> go() }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    companion object {
        /**
         * The reward offered from the float window. While the ball is [shown] the dialog is shown
         * over it; with the ball gone nothing is left to offer it from, and [go] runs at once.
         */
        @JvmStatic
        fun onFloatWindow(
            taskId: Long,
            taskStatus: Int,
            prizeName: String?,
            shown: Boolean,
            click: () -> Unit,
            go: () -> Unit,
        ) {
            if (shown) {
                NewbieTaskRewardDialog(taskId, taskStatus, prizeName, click, go).show()
            } else {
                go()
            }
        }
    }
}
