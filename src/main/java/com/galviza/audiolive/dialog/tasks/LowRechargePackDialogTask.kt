/*
 * Runs as a queued dialog task that shows a recharge offer on the main activity when its
 * last-shown timestamp is not today. RechargePackShowStatus.enabled picks the offer: the low
 * recharge pack activity or the surprise recharge wheel dialog, each with its own timestamp key.
 * checkShouldShow both decides and performs the show, and returns whether something was shown.
 */
package com.galviza.audiolive.dialog.tasks

import android.text.format.DateUtils
import android.os.Bundle
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.DialogShowCondition
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.fragment.SurpriseRechargeWheelDialog
import recharge.RechargePackShowStatus
import app.util2.SpKv
import lifecycle.ActivityTracker

class LowRechargePackDialogTask : DialogShowCondition {
    override fun getId(): String {
        return "LowRechargePack"
    }

    override fun getPriority(): Float {
        return 0f
    }

    override fun isEligible(scene: Scene): Boolean {
        return ActivityTracker.getInstance().isMainActivityShowing
    }

    /**
     * The wheel data fetch gates both branches: a null result returns false even when the pack
     * activity would have been started.
     */
    override suspend fun checkShouldShow(): Boolean {
        var isTimeExpired = false
        if (RechargePackShowStatus.enabled) {
            val lastTimeShowDialog = SpKv.getInstance("user_info_sp")
                .preferences.getLong("last_time_show_low_recharge", 0L)
            // A missing key gives 0L, the epoch, which isToday reports as false, so a first-time
            // user passes this check.
            isTimeExpired = DateUtils.isToday(lastTimeShowDialog)
        } else {
            val lastTimeShowDialog = SpKv.getInstance("user_info_sp")
                .preferences.getLong("last_time_show_recharge_lottery", 0L)
            isTimeExpired = DateUtils.isToday(lastTimeShowDialog)
        }
        // When DateUtils.isToday is true, this returns false without fetching or showing anything.
        if (isTimeExpired) {
            return false
        }
        var showInfo = SurpriseRechargeWheelDialog.getSurpriseRechargeWheelData()
        if (showInfo == null) {
            return false
        }
        var showed = false
        // If the queue holds no activity or it has been collected, nothing is shown and false is
        // returned.
        val activity = DialogQueue.currentActivity?.get()
        if (activity != null) {
            // Set before showing; a show that throws resets it to false.
            showed = true
            if (RechargePackShowStatus.enabled) {
                // This call is outside the try, so an exception from it leaves this suspend
                // function.
                LowRechargePackDialogActivity.start(activity, "auto")
            } else {
                val dialogName = "SurpriseRechargeWheelDialog"
                val fm = activity.supportFragmentManager
                Log.d(dialogName, "$dialogName showSafe from refer=auto")
                val args = Bundle()
                args.putParcelable("data", showInfo)
                args.putString("refer", "auto")
                // showNow commits the fragment immediately, so a failure to show surfaces inside
                // this try.
                try {
                    SurpriseRechargeWheelDialog().apply {
                        arguments = args
                    }.showNow(fm, dialogName)
                } catch (e: Exception) {
                    // a failed show reports false
                    showed = false
                }
            }
        }
        return showed
    }
}
