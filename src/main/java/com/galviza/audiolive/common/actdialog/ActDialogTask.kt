/*
 * Wraps an activity dialog model as a task that DialogQueue can check, show and dismiss.
 * isEligible requires an unexpired model with an image, a per-day show count below the model's
 * limit, and a scene and screen that match showFrom. checkShouldShow puts ActDialogFragment on the
 * top AppCompatActivity and records each successful show, which raises the count that isEligible
 * reads. Dismissal reaches DialogQueue through onAction, and getPriority turns the model's order
 * into a float.
 */
package com.galviza.audiolive.common.actdialog

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonParser
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.dialog.DismissListener
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.DialogShowCondition
import com.galviza.audiolive.common.dialog.Scene
import lifecycle.ActivityTracker
import app.logging.AppLogger
import app.util2.SpKv
import java.text.SimpleDateFormat
import java.util.Date

/**
 * getId returns dialogId, and data and position are kept as model and showFrom.
 */
public class ActDialogTask(
    private val dialogId: String?,
    data: ActDialogModel,
    position: ActDialogShowFrom
) : DialogShowCondition, DismissListener {

    val model: ActDialogModel = data

    val showFrom: ActDialogShowFrom = position

    override fun getId(): String? = dialogId

    override fun isEligible(scene: Scene): Boolean {
        // An offlineTime equal to now still passes. Any failed check here falls through to return
        // false.
        if (model.offlineTime >= System.currentTimeMillis() && !model.image.isNullOrEmpty()) {
            // The stored string is a JSON object with a "date" key and a count under each model
            // id.
            val showYet = SpKv.getInstance("user_info_sp").getString("act_dialog_show_yet")
            AppLogger.debug("ActDialogUtils.getShowYetCount,yet=$showYet")
            // Number of times this dialog was already shown today
            val showCount = if (!showYet.isNullOrEmpty()) {
                // Formats the current time through the shared per-thread date format cache
                TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                val json = JsonParser.parseString(showYet).asJsonObject
                // A stored date other than today's gives a count of 0, so the limit starts over
                // each day.
                if (json.has("date") && json.get("date").asString == ActDialogUtils.getTodayDate() && json.has(model.id)) {
                    json.get(model.id).asInt
                } else {
                    0
                }
            } else {
                0
            }
            // A null maxNumOfPopupPreDay counts as 0, so the dialog never passes. With a limit of
            // 3, a count of 2 passes and a count of 3 does not.
            if ((model.maxNumOfPopupPreDay ?: 0) > showCount) {
                // The four tab locations also need the main activity showing. FAMILY needs a top
                // BaseEmptyActivity with that route, and WALLET compares the top activity's simple
                // class name.
                return when (showFrom) {
                    ActDialogShowFrom.HOME -> {
                        scene == Scene.MAIN_TAB_1 && ActivityTracker.getInstance().isMainActivityShowing
                    }
                    ActDialogShowFrom.FUN -> {
                        (scene == Scene.MAIN_TAB_2_1 || scene == Scene.MAIN_TAB_2_2) && ActivityTracker.getInstance().isMainActivityShowing
                    }
                    ActDialogShowFrom.MESSAGE -> {
                        scene == Scene.MAIN_TAB_3 && ActivityTracker.getInstance().isMainActivityShowing
                    }
                    ActDialogShowFrom.ME -> {
                        scene == Scene.MAIN_TAB_4 && ActivityTracker.getInstance().isMainActivityShowing
                    }
                    ActDialogShowFrom.FAMILY -> {
                        val activity = ActivityTracker.getInstance().getTopActivity()
                        scene == Scene.FAMILY && activity is BaseEmptyActivity && activity.rooterStr == "/family/JoinFamilyAllFragment"
                    }
                    ActDialogShowFrom.WALLET -> {
                        val activity = ActivityTracker.getInstance().getTopActivity()
                        scene == Scene.WALLET && activity != null && activity::class.simpleName == "WalletActivity"
                    }
                    else -> false
                }
            }
        }
        return false
    }

    override fun onAction() {
        // Reports this task's dismissal to DialogQueue.
        DialogQueue.onTaskDismissed(this)
    }

    override suspend fun checkShouldShow(): Boolean {
        try {
            val top = ActivityTracker.getInstance().getTopActivity()
            if (top is AppCompatActivity) {
                // imageType 1 sends the image as static and 2 as gif. Any other type sends both as
                // null.
                val image = if (model.imageType == 1) model.image else null
                val gifImage = if (model.imageType == 2) model.image else null
                val fragmentManager = top.supportFragmentManager
                val show = ActDialogFragment.show(fragmentManager, image, gifImage, model.url, model.id, this)
                // The show is recorded only when the fragment reports that it was shown, so the
                // daily count grows only for real displays.
                if (show) {
                    ActDialogUtils.recordShow(model)
                }
                return show
            }
            Log.d("DialogQueue", "ActiveDialogTask show topActivity is not AppCompatActivity:" + top?.javaClass?.simpleName)
            return false
        } catch (e: Exception) {
            AppLogger.error("DialogQueue", "ActiveDialogTask show error:" + e.message, e)
            return false
        }
    }

    // A smaller order gives a higher value, which DialogQueue shows later: order n maps to
    // 2 - n / (n + 1)
    override fun getPriority(): Float {
        // Order 0 gives 2.0, order 1 gives 1.5, order 9 gives 1.1 and order 10 about 1.09, so each
        // larger order gives a smaller value. A null order gives 1.0.
        val order = model.order ?: return 1.0f
        // Order 3 gives a fraction of 0.75 and a priority of 1.25.
        val fraction = order / (order + 1f)
        return 1 - fraction + 1.0f
    }

}
