/*
 * Decides, as a DialogQueue task, whether to show the new-user reward dialog, and shows it.
 * checkShouldShow first reads a result code cached in the "user_info_sp" store; only -1 (nothing
 * usable cached) leads to a network request, and every other code suppresses the dialog.
 * requestData fetches the welcome info, caches its result, and opens NewUserRewardDialogFragment
 * for results 1 or 3. It registers this task as the dismiss listener, so dismissing the dialog
 * reaches onAction, which reports the dismissal to DialogQueue. isEligible ignores the scene and
 * only checks that the main activity is showing.
 */
package com.galviza.audiolive.fragment.helper.dialog

import android.os.Bundle
import app.api2.ServiceFactory
import app.api2.AppApiService
import app.logging.AppLogger
import app.util2.SpKv
import com.google.gson.JsonParser
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.DialogShowCondition
import com.galviza.audiolive.common.dialog.DismissListener
import com.galviza.audiolive.common.dialog.NewUserRewardDialogFragment
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.utils.UserInfoUtils
import lifecycle.ActivityTracker
import java.text.SimpleDateFormat
import java.util.Date

class NewUserRewardTask : DialogShowCondition, DismissListener {

    override fun getId(): String {
        return "NewUserReward"
    }

    override fun getPriority(): Float {
        return 1f
    }

    override fun isEligible(scene: Scene): Boolean {
        return ActivityTracker.getInstance().isMainActivityShowing
    }

    override suspend fun checkShouldShow(): Boolean {
        val yetResult = getShowYetResult()
        Log.d(
            "DialogQueue",
            "${hashCode()} NewUserRewardTask#show ShowYetResult=$yetResult"
        )
        // A cached 3 suppresses the dialog, while a freshly fetched 3 shows it. The final else
        // also returns false, so any code other than -1 never triggers a request.
        if (yetResult == -200
            || yetResult == -100
            || yetResult == 0
            || yetResult == 3
        ) {
            return false
        } else if (yetResult == -1) {//兜底数据，请求接口
            return requestData()
        } else {
            return false
        }
    }

    override fun onAction() {
        DialogQueue.onTaskDismissed(this)
    }

    /**
     * Reads the stored show result; -1 when nothing usable is stored.
     */
    private fun getShowYetResult(): Int {
        // runCatching turns a parse failure or a non-object JSON into the fallback -1. The inner
        // returns are non-local and exit the whole function.
        runCatching {
            val sp = SpKv.getInstance("user_info_sp")
            val yet = sp.getString("show_new_user_reward_result")
            AppLogger.debug("NewUserRewardUtils.getShowYetResult,yet=$yet")
            if (!yet.isNullOrEmpty()) {
                val json = JsonParser.parseString(yet).asJsonObject
                if (json.has("date")) {
                    val date = json.get("date").asString
                    // Dates are compared as strings, so a cached date only matches if it was
                    // written in this same dd/MM/yyyy pattern.
                    val today = SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis())) ?: ""
                    if (date == today) {
                        if (json.has("result")) {
                            return json.get("result").asInt
                        }
                        // A cached entry dated today but with no "result" falls through to -1.
                        return@runCatching
                    }
                }
                // -200 is honoured whatever the date. For example, {"result":-200} from an earlier
                // day still returns -200, while an old 0 is ignored and gives -1.
                if (json.has("result") && json.get("result").asInt == -200) {
                    return -200
                }
            }
        }
        return -1
    }

    private suspend fun requestData(): Boolean {
        try {
            val response = ServiceFactory.createApi(AppApiService::class.java).getNewUserWelcome()
            val rewardInfo = response.body
            val activity = DialogQueue.currentActivity?.get()
            // The dialog needs a successful response, a body, and a live activity that is not
            // finishing; otherwise this returns false.
            if (response.isSuccess && rewardInfo != null && activity != null && !activity.isFinishing) {
                Log.d(
                    "DialogQueue",
                    "${hashCode()} NewUserRewardTask#show rewardInfo.result=${rewardInfo.result}"
                )
                // The result is saved whatever its value, so it is cached even when no dialog
                // follows.
                val result = rewardInfo.result?.toInt()?.also {
                    UserInfoUtils.saveNewUserRewardResult(it)
                }
                if (result == 1 || result == 3) {
                    NewUserRewardDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("param_data", rewardInfo)
                        }
                        dismissListener = this@NewUserRewardTask
                    }.also {
                        it.showSingleByTag(
                            activity.supportFragmentManager,
                            "NewUserRewardDialogFragment"
                        )
                        // This non-local return exits requestData with true once the dialog has
                        // been shown.
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the request or from showing the dialog is logged, and the dialog
            // is reported as not shown.
            Log.d("DialogQueue", "${hashCode()} NewUserRewardTask#show error=${e.message}")
            return false
        }
        return false
    }
}
