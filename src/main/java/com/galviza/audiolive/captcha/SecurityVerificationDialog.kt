/*
 * Dialog fragment asking the user to complete a security verification. It inflates its layout in
 * onCreateView, then wires the close and verify buttons in onViewCreated. The host can set two
 * optional listeners, one for dismissal and one for showing. Verifying reads a "captchaId" from
 * the fragment's arguments, opens the verification screen, and closes the dialog.
 */
package com.galviza.audiolive.captcha

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.databinding.DialogSecurityVerificationBinding

/**
 * 账号安全验证提示
 */
class SecurityVerificationDialog: BaseDialogFragment() {

    /**
     * Assigned only in onCreateView, so touching it before the view exists throws.
     */
    private lateinit var binding: DialogSecurityVerificationBinding
    var dismissListener: DialogInterface.OnDismissListener? = null
    var dialogShowListener: DialogInterface.OnShowListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogSecurityVerificationBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the fragment's own dismissal handling, and only if a listener was set.
        dismissListener?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs when the view is created, not when the window appears. The fragment's dialog
        // is passed as is and may be null.
        dialogShowListener?.onShow(dialog)
        binding.ivClose.setOnClickListener { onCancelClicked(this, it) }
        binding.tvVerify.setOnClickListener { onViewClicked(this, it) }
    }

    companion object {
        // Static form of the close button the shared click table calls. Allowing state loss
        // avoids an exception when dismissing after the state has been saved.
        fun onCancelClicked(dialog: SecurityVerificationDialog, v: View?) = dialog.dismissAllowingStateLoss()

        /** The verify button (throttled): opens the verification screen and closes the dialog. */
        @JvmStatic
        fun onViewClicked(dialog: SecurityVerificationDialog, v: View?) {
            runThrottledDefault({
                val context = dialog.context
                // A fragment no longer attached has a null context; then the screen is not opened,
                // but the dialog is still dismissed.
                if (context != null) {
                    // Null when there are no arguments or no such key; the null is passed on to
                    // start as is.
                    val captchaId = dialog.arguments?.getString("captchaId")
                    SecurityVerificationActivity.start(context,captchaId)
                }
                dialog.dismissAllowingStateLoss()
            }, dialog)
        }
    }
}
