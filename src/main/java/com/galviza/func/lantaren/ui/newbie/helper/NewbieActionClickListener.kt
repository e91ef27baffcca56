/*
 * Handles a tap on a newbie-task button. After a 500 ms fast-click guard, it reports the task id
 * and then dispatches on the task type. Some types open the task payload as a URI through the UI
 * bus service. The others post a StringEvent named after the type on RxBus, for a subscriber
 * elsewhere to act on. Each handled type then hides binding.outGroup, while an unmatched type is
 * reported but leaves the group visible.
 */
package com.galviza.func.lantaren.ui.newbie.helper

import common.FastClickChecker
import android.view.View
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.ui.newbie.NewbieModel
import event.StringEvent
import app.util2.RxBus

/**
 * Reports a click on a newbie task, runs the task's action and hides the task group.
 * With [actionCode] 0 only the novice hall task is handled.
 */
class NewbieActionClickListener(
    val item: NewbieModel.Task2, val binding: FloatBallLayoutNewbieBinding,
    val actionCode: Int
) : View.OnClickListener {
    /**
     * Each branch acts only when FastClickChecker.isFastClick(v, 500L) returns false. It reports "newbie_go" with the
     * task id before running the action.
     */
    override fun onClick(v: View) {
        when (actionCode) {
            0 -> {
                if (!FastClickChecker.isFastClick(v, 500L)) {
                    EventTracker.report(
                        "newbie_go",
                        item.taskId.toString()
                    )
                    // Under actionCode 0, every type other than NOVICE_HALL, FIRST_RECHARGE
                    // included, is reported and then ignored.
                    if (item.taskType == "NOVICE_HALL") {
                        // If getUIBusService returns null the URI is silently not opened, yet the
                        // group is still hidden.
                        AppHelper.getUIBusService()?.openUri(item.payload, null)
                        binding.outGroup.visibility = View.GONE
                    }
                }
            }
            else -> {
                if (!FastClickChecker.isFastClick(v, 500L)) {
                    EventTracker.report(
                        "newbie_go",
                        item.taskId.toString()
                    )
                    // Types not listed here, including an empty string, are reported but trigger
                    // no action and keep the group shown.
                    when (item.taskType) {
                        "NOVICE_HALL",
                        "FIRST_RECHARGE"
                        -> {
                            AppHelper.getUIBusService()?.openUri(item.payload, null)
                            binding.outGroup.visibility = View.GONE
                        }
                        "SEND_MESSAGE" -> {
                            // The literal placeholder $username$ is escaped so Kotlin does not
                            // template it, then replaced with the current nickname, or removed
                            // when there is no user info. For example, "Hi $username$" with
                            // nickname Ana becomes "Hi Ana". A null payload stays null.
                            RxBus.Holder.instance.post(
                                StringEvent(
                                    "SEND_MESSAGE",
                                    item.payload?.replace("\$username\$",
                                        UserInfoService.getUserInfo()?.nickName ?: "")
                                )
                            )
                            binding.outGroup.visibility = View.GONE
                        }
                        "TO_FOLLOW" -> {
                            // TO_FOLLOW and TO_IN_MIC carry no data, only the event name.
                            RxBus.Holder.instance.post(
                                StringEvent(
                                    "TO_FOLLOW",
                                    null
                                )
                            )
                            binding.outGroup.visibility = View.GONE
                        }
                        "SEND_GIFT" -> {
                            RxBus.Holder.instance.post(
                                StringEvent(
                                    "SEND_GIFT",
                                    item.payload
                                )
                            )
                            binding.outGroup.visibility = View.GONE
                        }
                        "TO_IN_MIC" -> {
                            RxBus.Holder.instance.post(
                                StringEvent(
                                    "TO_IN_MIC",
                                    null
                                )
                            )
                            binding.outGroup.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
