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
import com.android.billingclient.api.m_2
import com.galviza.audiolive.common.data.VersionData
import com.galviza.audiolive.common.databinding.DialogVersionUpdateBinding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ScreenUtils
import app.util2.dpToPx

class VersionUpdateDialogFragment(
    private val billingClient: m_2
) : AppCompatDialogFragment() {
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
        // The three click handlers all dismiss, and differ only in the event name they report.
        binding.cancelText.setOnClickListener {
            dismiss()
            ReportBuilder().eventName("version_update_cancel_click").send()
        }
        binding.updateButton.setOnClickListener {
            dismiss()
            ReportBuilder().eventName("version_update_now_click").send()
        }
        binding.contentText.setOnClickListener {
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
}
