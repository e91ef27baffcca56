/*
 * Hosts a prompt that sends the user to a system settings screen and reports the outcome. A show
 * event is sent once the view is created. The close button removes the fragment, and the turn-on
 * text starts the settings screen with request code 1010. When a result comes back on API 29 or
 * later, an event records whether overlay drawing is now allowed; for any result, the fragment is
 * removed.
 */
package com.galviza.audiolive.common.notify.popup

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder

class PopupSettingsDialogFragment : DialogFragment() {
    private var mTurnOnTv: TextView? = null

    fun removeFromActivity() {
        // Removes the fragment with a plain transaction rather than dismiss(), and does nothing
        // once the fragment is detached from its activity.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    /** Closes the prompt. */
    fun closeDialog() = removeFromActivity()

    /** The overlay settings could not be opened: the prompt goes away, as after any result. */
    fun onSettingsOpenFailed() = removeFromActivity()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1010 && Build.VERSION.SDK_INT >= 29) {
            ReportBuilder()
                .eventName("pop_up_setting_back")
                .refer(if (Settings.canDrawOverlays(context)) "on" else "off")
                .send()
        }
        // This runs for every request code, not only 1010, so any returning result closes the
        // prompt.
        removeFromActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_popup_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive.
        mTurnOnTv = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeBtn = view.findViewById<View>(R.id.close)
        mTurnOnTv = view.findViewById(R.id.tv_turn_on)
        // The layout must contain R.id.close; otherwise the !! throws here.
        closeBtn!!.setOnClickListener { removeFromActivity() }

        mTurnOnTv?.setOnClickListener {
            kotlin.runCatching {
                activity?.run {
                    // Settings open for request 1010; the fragment is removed once the result
                    // returns, or at once if settings cannot be opened.
                    this@PopupSettingsDialogFragment.startActivityForResult(Util.getSysSettingIntent(), 1010)
                }
            }.onFailure { onSettingsOpenFailed() }
        }
        ReportBuilder()
            .eventName("pop_up_permission_show")
            .send()
    }
}
