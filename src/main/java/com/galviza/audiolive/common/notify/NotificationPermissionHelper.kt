/*
 * Shows a prompt asking the user to turn on notifications, only while they are off and at most
 * once every three days. The time of the last display is kept in the "push_dialog" store. A
 * CustomViewDialog is built by hand from a builder's settings and then shown. Its OK button
 * dismisses the dialog and opens either the caller's settings action, with the app package as an
 * extra, or the default notification settings.
 */
package com.galviza.audiolive.common.notify

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.UiThread
import com.galviza.audiolive.common.databinding.DialogNotificationOpenBinding
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.utils.PermissionUtils2
import app.util2.SpKv

object NotificationPermissionHelper {

    /**
     * 仅用于push_permission
     */
    @UiThread
    @JvmStatic
    fun showPushPermissionDialog(activity: Activity?, action: String?) {
        activity ?: return
        val time = SpKv.getInstance("push_dialog").getLong("push_permission_dialog")
        // 3 * 86400 * 1000 is 259,200,000 ms, which is three days, so the prompt reappears only
        // after that much time has passed since the stored time.
        if (!PermissionUtils2.isNotificationEnabled() && System.currentTimeMillis() - time > 3 * 86400 * 1000) {
            val contentBinding = DialogNotificationOpenBinding.inflate(
                LayoutInflater.from(activity), null, false
            )
            val builder = CustomViewDialog.Builder()
                .setCancelable(true)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContext(activity)
                .setContentView(contentBinding.root)
            // Build the dialog from the builder's settings
            val context = builder.context
            // If the builder has no context, no dialog exists, and the later show and dismiss
            // calls are skipped through the safe calls.
            val dialog: CustomViewDialog? = if (context != null) {
                val theme = builder.theme
                val customDialog = if (theme != null) {
                    CustomViewDialog(context, theme)
                } else {
                    CustomViewDialog(context)
                }
                customDialog.tag = null
                customDialog.builder = builder
                customDialog.setCancelable(builder.cancelable)
                // Touching outside cancels the dialog only when the builder is cancelable, which
                // is set to true above.
                customDialog.setCanceledOnTouchOutside(builder.cancelable)
                customDialog.setOnCancelListener(null)
                customDialog.setOnDismissListener(builder.onDismissListener)
                customDialog
            } else {
                null
            }
            // A failure to show is swallowed, and the timestamp below is still written, so the
            // next attempt waits another three days.
            try {
                dialog?.show()
            } catch (exception: Exception) {

            }
            // The listener is attached after show, but before any user tap can reach it.
            contentBinding.ok.setOnClickListener f@{
                try {
                    dialog?.dismiss()
                } catch (exception: Exception) {

                }
                // With no custom action, or when starting it throws (for example when no activity
                // handles it), the default notification settings open instead.
                if (action.isNullOrEmpty()) {
                    PermissionUtils2.openNotificationSettings(activity, null)
                } else {
                    try {
                        activity.startActivity(
                            Intent(action).putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                        )
                    } catch (e: Exception) {
                        PermissionUtils2.openNotificationSettings(activity, null)
                    }
                }
            }
            SpKv.getInstance("push_dialog")
                .putLong2(System.currentTimeMillis(), "push_permission_dialog", false)
        }
    }
}
