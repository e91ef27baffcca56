/*
 * Shows an app update prompt with a description and a link, either forced (type 1) or optional.
 * The Launcher builds the fragment with type, desc and link in its arguments, and onCreate reads
 * them back into fields, so they survive recreation. onStart and onViewCreated then apply the
 * mode. Forced mode hides the title text, which otherwise dismisses on tap. It also blocks outside
 * touches and back-cancel, and keeps the dialog open after the update button is tapped. Each time
 * the view is created, a show event labeled forced or optional is sent.
 */
package com.melnorix.user.ui.update

import com.galviza.audiolive.common.report.ReportBuilder
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnorix.user.databinding.DialogFragmentUpdateVersionBinding

/**
 * Update Dialog
 */
class UpdateVersionDialogFragment : DialogFragment() {

    var type = 0
    var desc: String? = null
    var link: String? = null

    /**
     * The binding is inflated on first access, which happens when onCreateView returns its root.
     */
    private val bindingLazy = lazy {
        DialogFragmentUpdateVersionBinding.inflate(layoutInflater)
    }

    private val binding: DialogFragmentUpdateVersionBinding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        arguments?.apply {
            type = getInt("type")
            desc = getString("desc")
            link = getString("link")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            if (type == 1) {
                //强制更新不让其他区域触摸
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
            } else {
                // Optional updates can be dismissed by tapping outside or by pressing back.
                dialog.setCanceledOnTouchOutside(true)
            }
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (type == 1) {
            binding.titleText.visibility = View.GONE
        }
        binding.contentText.text = desc
        binding.titleText.setOnClickListener {
            dismiss()
        }
        binding.updateButton.setOnClickListener {
            if (type == 1) {
                //强制更新不销毁弹窗
            } else {
                dismiss()
            }
            if (!link.isNullOrEmpty() && link?.startsWith("market://details?id=") == true) {
                JumpHelper().jump2Fragment(
                    activity!!,
                    activity!!.hashCode(),
                    link!!
                )
            } else {
                link?.let {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it)
                    JumpHelper().jump(activity, activity.hashCode(),intent)
                }
            }
        }
        // Auto-mirroring lets these drawables flip in right-to-left layouts.
        if (binding.buttonLayout.background != null) {
            binding.buttonLayout.background.isAutoMirrored = true
        }
        if (binding.closeIcon.drawable != null) {
            binding.closeIcon.drawable.isAutoMirrored = true
        }
        ReportBuilder().eventName("push_update_popshow").label(if (type == 1) "forced" else "optional").send(true)
    }

    object Launcher {
        fun show(fragmentManager: FragmentManager, type: Int, desc: String?, link: String?) {
            try {
                val fragment = UpdateVersionDialogFragment()
                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putString("desc", desc)
                bundle.putString("link", link)
                fragment.arguments = bundle
                // Any exception from show, such as one thrown after state has been saved, is
                // swallowed, so the prompt simply does not appear.
                fragment.show(fragmentManager, null)
            } catch (e: Throwable) {

            }
        }
    }
}
