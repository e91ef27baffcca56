/*
 * Runnable whose taskId picks one of several unrelated jobs: observing user info, removing
 * duplicate notifications, running RecV3DialogUtils' dialog check, creating the IM message
 * listener, or starting frame-rate sampling. Id 3 does nothing. Each run performs its job once and
 * returns.
 */
package com.galviza.audiolive.common.helper

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import android.view.Choreographer
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.fragment.helper.dialog.RecV3DialogUtils
import com.galviza.framework.base.FwApp
import fps.FrameRateMonitor
import app.im.listener.ImMessageListener
import app.im.LoginManager2
import java.util.Hashtable

class TaskRunnable(
    private val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // Each run registers a new DeviceFingerprintObserver instance.
                UserInfoService.observeUserInfoForever(DeviceFingerprintObserver())
            }

            1 -> {
                // 删除重复通知
                try {
                    // Any exception from this block is swallowed, and the task simply ends.
                    val notificationManager =
                        FwApp.getContext()
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Makes two passes over the active notifications. The first records title/text
                    // pairs shown without a large icon. The second cancels notifications that have
                    // a large icon and match a recorded pair. For example, if "Hi"/"New message"
                    // appears twice, once with an icon and once without, only the one without an
                    // icon is left.
                    val activeNotifications = notificationManager.activeNotifications
                    // 定义一个Hashtable用于存储通知之间的对应关系
                    val notificationMap: MutableMap<String, Int> = Hashtable()

                    if (activeNotifications != null) {
                        for (statusBarNotification in activeNotifications) {
                            val notification: Notification? = statusBarNotification.notification
                            val bundle = notification?.extras
                            val keys = bundle?.keySet()
                            var title: String? = null
                            var text: String? = null
                            var largeIcon: Any? = null
                            if (keys != null) {
                                for (s in keys) {
                                    if (Notification.EXTRA_TITLE == s) {
                                        // Extras are compared as strings, so styled text matches
                                        // plain text with the same characters.
                                        title = bundle?.get(s)?.toString()
                                    } else if (Notification.EXTRA_TEXT == s) {
                                        text = bundle?.get(s)?.toString()
                                    } else if (Notification.EXTRA_LARGE_ICON == s) {
                                        largeIcon = bundle?.get(s)
                                    }
                                }
                            }
                            // Later code uses only the key's presence; the stored id is never
                            // read.
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text) && largeIcon == null)
                                notificationMap["title=$title&text=$text"] =
                                    statusBarNotification.id
                        }
                    }
                    if (activeNotifications != null) {
                        for (statusBarNotification in activeNotifications) {
                            val notification: Notification? = statusBarNotification.notification
                            val bundle = notification?.extras
                            val keys = bundle?.keySet()
                            var title: String? = null
                            var text: String? = null
                            var largeIcon: Any? = null
                            if (keys != null) {
                                for (s in keys) {
                                    when (s) {
                                        Notification.EXTRA_TITLE -> {
                                            title = bundle?.get(s)?.toString()
                                        }

                                        Notification.EXTRA_TEXT -> {
                                            text = bundle?.get(s)?.toString()
                                        }

                                        Notification.EXTRA_LARGE_ICON -> {
                                            largeIcon = bundle?.get(s)
                                        }
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text) && largeIcon != null && notificationMap["title=$title&text=$text"] != null) {
                                notificationManager.cancel(statusBarNotification.id)
                                ReportBuilder()
                                    .eventName("cancelRepeatNotification")
                                    .extra1("$title")
                                    .extra2("$text")
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            2 -> {
                // showType is reset to 0 before checkShow runs. When there is no active main
                // activity, only the reset happens.
                RecV3DialogUtils.showType = 0
                RecV3DialogUtils.getActiveMainActivity()?.let {
                    RecV3DialogUtils.checkShow(it, "loadTouchRunnable", true)
                }
            }

            3 -> {
                // 无需处理
            }

            4 -> {
                // The value is discarded, so only the getter's side effects matter, and they
                // happen before the listener is created.
                LoginManager2.instance2
                // The check and the creation both happen under the class lock, so concurrent runs
                // of this task create at most one listener.
                synchronized(ImMessageListener::class.java) {
                    if (ImMessageListener.instance == null) {
                        ImMessageListener.instance = ImMessageListener()
                    }
                }
            }

            else -> {
                // Any taskId outside 0..4, negative values included, lands here. Nothing happens
                // unless FrameRateMonitor is collecting.
                if (FrameRateMonitor.collecting) {
                    FrameRateMonitor.startNanos = System.currentTimeMillis()
                    // 注册帧回调
                    Choreographer.getInstance()
                        .postFrameCallback(FrameRateMonitor.instance)
                    // The posted callback runs only on a later frame, so lastFrameNanos, set right
                    // after posting, is already in place when the callback fires.
                    // Choreographer.getInstance() requires the running thread to have a Looper.
                    FrameRateMonitor.lastFrameNanos = System.nanoTime()
                }
            }
        }
    }
}
