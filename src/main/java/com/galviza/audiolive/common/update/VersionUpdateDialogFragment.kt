package com.galviza.audiolive.common.update

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.galviza.audiolive.common.data.VersionData
import com.galviza.audiolive.common.databinding.DialogVersionUpdateBinding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ScreenUtils
import app.util2.dpToPx

class VersionUpdateDialogFragment(
    /** Told when the user chooses not to be reminded of this version again. */
    private val listener: OnCallClickListener?
) : AppCompatDialogFragment() {

    /** Needed to recreate the fragment; such a copy has no listener. */
    constructor() : this(null)

    fun interface OnCallClickListener {
        fun onCall()
    }
    var versionData: VersionData? = null
    private val binding by lazy { DialogVersionUpdateBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments this stays null, and the title is then hidden.
        versionData = arguments?.getParcelable("extra_data")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.rootLayout)
        dialog.window?.apply {
            dialog.setCanceledOnTouchOutside(true)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            // Leaves 80dp in total, 40dp on each side once centered. A 360dp-wide screen gives a
            // 280dp dialog.
            attributes.width = ScreenUtils.getScreenWidth(this@VersionUpdateDialogFragment.context) - 80.dpToPx()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setAttributes(attributes)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // All three click handlers dismiss and report; update also opens the store, and "known"
        // tells the listener not to show this version again.
        binding.cancelText.setOnClickListener {
            dismiss()
            ReportBuilder().eventName("version_update_cancel_click").send()
        }
        binding.updateButton.setOnClickListener {
            activity?.let { download(it, versionData) }
            dismiss()
            ReportBuilder().eventName("version_update_now_click").send()
        }
        binding.contentText.setOnClickListener {
            listener?.onCall()
            dismiss()
            ReportBuilder().eventName("version_update_known_click").send()
        }
        // A null versionData or an empty desc hides the title.
        if (!versionData?.desc.isNullOrEmpty()) {
            binding.titleText.text = versionData?.desc
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
        // Reported each time onCreateDialog runs, not once per update prompt.
        ReportBuilder().eventName("version_update_show").send()
        return dialog
    }

    companion object {
        /**
         * Opens the update: the version's url when it has one, otherwise this app's store page.
         * Nothing happens when no app can open it.
         */
        @JvmStatic
        fun download(activity: Activity, data: VersionData?) {
            val url = data?.url
            val uri = if (!url.isNullOrEmpty()) {
                Uri.parse(url)
            } else {
                Uri.parse("market://details?id=" + activity.packageName)
            }
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
            }
        }
    }
}
