/*
 * Keeps a transparent activity open until the device is awake and unlocked, then posts the
 * notification passed in its intent and closes. onCreate registers a receiver for screen-on and
 * user-present broadcasts and reports the permission, screen and lock state. Both onResume and
 * that receiver call showPush, which acts only when the screen is interactive and the keyguard
 * unlocked. onDestroy unregisters the receiver.
 */
package com.galviza.audiolive.common.notify

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.ActivityTransparentBinding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.PermissionUtils2
import com.galviza.framework.base.FwApp

class TransparentPushActivity : BaseActivity() {
    /**
     * Set once the notification is posted, so a later resume or broadcast does not post it again.
     */
    var show = false
    val binding: ActivityTransparentBinding by lazy { ActivityTransparentBinding.inflate(layoutInflater) }
    val obj: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or empty action becomes "", which matches neither action and is
            // ignored.
            val action = intent?.takeIf { !TextUtils.isEmpty(it.action) }?.action ?: ""
            if (Intent.ACTION_SCREEN_ON == action) {
                showPush()
            } else if (Intent.ACTION_USER_PRESENT === action) {
                showPush()
            }
        }
    }

    /**
     * Without the extra the activity finishes at once; with it while the screen is off or locked,
     * it stays open and waits for the next resume or broadcast.
     */
    private fun showPush() {
        if (show) {
            return
        }
        intent.getParcelableExtra<MelnoRixNotification>("NotificationManager.data")?.let {
            val powerManager = FwApp.app.getSystemService(POWER_SERVICE) as PowerManager
            if (powerManager.isInteractive) {
                val keyguardManager =
                    FwApp.app.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
                if (!keyguardManager.isKeyguardLocked) {
                    show = true
                    // Clears the notification with the id in preId, if one is set, before
                    // showNotification runs.
                    it.preId?.let { id ->
                        NotificationManager.cancelNotification(id)
                    }
                    NotificationManager.reportPushEvent(
                        "screen_open_push_show",
                        it,
                        NotificationManager.showNotification(it, true)
                    )
                    finish()
                }
            }
        } ?: finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(obj, filter)
        val data = intent.getParcelableExtra<MelnoRixNotification>("NotificationManager.data")
        ReportBuilder("PushActivityCreate")
            .itemId(data?.actionUrl)
            .label(PermissionUtils2.isNotificationEnabled().toString())
            .refer(data?.type)
            .extra(
                (FwApp.app.getSystemService(POWER_SERVICE) as PowerManager).isInteractive.toString()
            )
            .extra2((!(FwApp.app.getSystemService(KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked).toString())
            .extra3(data?.pushId)
            .send()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(obj)
    }

    override fun onResume() {
        super.onResume()
        showPush()
    }

    companion object {
        @JvmStatic
        fun inflateBinding(a: TransparentPushActivity) = a.binding
    }
}
