/*
 * Receives each incoming call event, parses its payload and routes it. Invalid events and calls
 * that arrive while busy are dropped. When no activity has resumed yet, a foreground service
 * notification is started. Otherwise the call is either auto-accepted or shown as an in-app call
 * view through CallInManager.
 */
package com.galviza.func.match.response

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.PermissionUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.match.service.CallResponseService
import com.galviza.func.match.utils.CallUtils
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import app.util2.JsonUtils

/**
 * Desc: IncomingCallHandler 来电处理器
 */
class IncomingCallHandler : Function1<C2cCallEvent2, Unit> {

    override fun invoke(event: C2cCallEvent2) {
        val callData = JsonUtils.fromJson2(event.msg, CallMaterData::class.java)
        // The event is dropped silently when its id is empty, its msg does not parse into
        // CallMaterData, or isValid() rejects the data.
        if (TextUtils.isEmpty(event.id) || callData == null || !callData.isValid()) {
            return
        }

        if (CallUtils.isInCall()) {
            // 忙线中
            return
        }

        if (!ActivityTracker.getInstance().isFirstResumed) {
            // isFirstResumed false means no activity has resumed yet; any running
            // CallResponseService is stopped before a new one is started with this event.
            CallResponseService.ServiceStopper.stop(FwApp.getContext(), true)
            // 弹起前台服务通知
            FwApp.getContext()?.let {
                // Without notification permission nothing is started and the event is dropped.
                if (PermissionUtils2.isNotificationEnabled()) {
                    try {
                        val serviceIntent = Intent(it, CallResponseService::class.java)
                        serviceIntent.putExtra("C2cCallEvent", event)
                        // From API 26 a background start must use startForegroundService; older
                        // versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            it.startForegroundService(serviceIntent)
                        } else {
                            it.startService(serviceIntent)
                        }
                    } catch (e: Exception) {
                        // Start failures are logged and reported as voice_called_notify with the
                        // exception message, never rethrown.
                        Log.e(CallResponseService.TAG, e.message ?: "")
                        ReportBuilder().eventName("voice_called_notify")
                            .actionParam(e.message ?: "")
                            .send(true)
                    }
                }
            }
        } else {
            // 程序在前台
            if (callData.type == 2 && CallResponseHelper.acceptEnabled.get()) {
                // Type 2 with acceptEnabled set skips the call view: the event and data are stored
                // and acceptCall runs with no dispatcher. The coroutine starts on IO, while
                // acceptCall relaunches on Main.
                CoroutineScope(Dispatchers.IO).launch {
                    CallInManager.currentEvent = event
                    CallInManager.callData = callData
                    CallInManager.acceptCall(null)
                }
            } else {
                // isPending must be true before showCallIn, which resets instead of showing when
                // it is false.
                CallInManager.isPending = true
                CallInManager.currentEvent = event
                CallInManager.showCallIn(ActivityTracker.getInstance().currentActivity)
            }
        }
    }
}
