/*
 * Prompts the user to turn on notifications and offers three ways out. The OK button reports two
 * click events and, if notifications are still off, opens the notification settings. Any result
 * delivered to onActivityResult closes the screen, and only request code 999 also reports whether
 * notifications are now enabled. Skip and do-not-ask each report an event and close the screen;
 * do-not-ask also saves a flag in the sp_init store. The companion gives static entry points for
 * starting the screen and for reaching the binding and the skip handler.
 */
package com.galviza.audiolive.common.activity

import android.view.View
import com.galviza.audiolive.common.utils.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.ActivityNotifyPermissionBinding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.PermissionUtils2
import app.util2.SpKv

class NotifyPermissionActivity : BaseActivity() {
    private val binding by lazy {
        ActivityNotifyPermissionBinding.inflate(
            layoutInflater
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(binding.root)

        binding.ok.setOnClickListener {
            ReportBuilder()
                .eventName("notify_perm_open_click")
                .send()
            EventTracker.report("push_buttion_click", refer = "main_activity_check")
            // If notifications are already enabled, the tap only reports and the screen stays
            // open.
            if (!PermissionUtils2.isNotificationEnabled()) {
                PermissionUtils2.openNotificationSettings(this, null)
            }
        }

        binding.tvSkip.setOnClickListener { onSkipClick() }
        binding.tvDoNotAsk.setOnClickListener { onNotAskAgainClick(it) }
    }

    /** "Do not ask": stored for good, and the screen closes. */
    internal fun onNotAskAgainClick(view: View?) {
        ReportBuilder()
            .eventName("notify_perm_not_ask_click")
            .send()
        SpKv.getInstance("sp_init")
            .putBoolean2("notify_not_ask_again", true, false)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 999) {
            ReportBuilder().eventName("notify_perm_back")
                .refer(PermissionUtils2.isNotificationEnabled().toString())
                .send()
        }
        // finish runs for every request code, not only 999.
        finish()
    }

    private fun onSkipClick() {
        ReportBuilder()
            .eventName("notify_perm_skip_click")
            .send()
        finish()
    }

    companion object {
        @JvmStatic
        fun inflateBinding(a: NotifyPermissionActivity) = a.binding

        @JvmStatic
        fun onSkipClick(a: NotifyPermissionActivity, v: View?) = a.onSkipClick()

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NotifyPermissionActivity::class.java)
            // A context that is not an activity has no task to launch into, so NEW_TASK is needed
            // there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
