/*
 * Handles the C2DM RECEIVE broadcast that carries a push payload. When the intent holds an offline
 * IM message, the IM manager's login time is set to the IM server time and the message is reported
 * with its sender. Parse or report failures are only printed, so they never block the delayed
 * follow-up task. That task is posted whenever the intent has extras on Android M or later.
 */
package com.galviza.audiolive.common.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.audiolive.common.helper.TaskRunnable
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ThreadHelper

import app.im.ImManager
import app.util2.JsonUtils
import app.util.MiscUtils

class CustomFirebaseInstanceIdReceiver : BroadcastReceiver() {
    companion object {
        const val defaultCode = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Any other action is ignored completely, including the delayed task below.
        if ("com.google.android.c2dm.intent.RECEIVE" == action) {
            try {
                val offlineMessageBean = MiscUtils.parseOfflineMessage(intent)
                // 离线消息
                if (offlineMessageBean != null) {
                    ImManager.getInstance().loginTime = V2TIMManager.getInstance().serverTime
                    JsonUtils.toJson2(offlineMessageBean)
                    ReportBuilder().eventName(
                        "receive_offline_msg"
                    ).itemId(offlineMessageBean.sender).send()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (intent.extras != null) {
                // Run the follow-up task after a short delay
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The task runs 200 ms later on a background thread, whether or not an offline
                    // message was parsed.
                    ThreadHelper.postBackgroundDelayed(200, TaskRunnable(1))
                }
            }
        }
    }
}
