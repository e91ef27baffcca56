/*
 * Shows a blocking, centred popup with one user's nickname, view ID and avatar, read from the
 * "user_info" argument. The dialog cannot be cancelled, so the submit button is the only way out.
 * That button dismisses the dialog and reports true to LantaRenActivity.onPayProblemDialogResult.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.func.lantaren.databinding.FragmentPayProblemDialogBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.util2.ImageLoader

class PayProblemDialogFragment : AppCompatDialogFragment() {
    /**
     * Inflated lazily on first access inside onCreateDialog, where its root becomes the dialog's
     * content.
     */
    private val binding:FragmentPayProblemDialogBinding by lazy {
        FragmentPayProblemDialogBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so closeDialog() reaches the same LantaRenViewModel the room
     * screen uses.
     */
    private val viewModel: LantaRenViewModel by activityViewModels()

    /**
     * Null when arguments or the "user_info" entry are absent; every use below is null-safe.
     */
    private val userInfo:UserSimpleInfoVO? by lazy {
        arguments?.getParcelable<UserSimpleInfoVO>("user_info")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Setting both the fragment and dialog flags blocks back-press and outside-touch
            // dismissal.
            this@PayProblemDialogFragment.isCancelable = false
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(binding.root)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            window?.apply {
                // WRAP_CONTENT sizes the window to the inflated layout.
                val params = attributes
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes = params
                setGravity(Gravity.CENTER)
            }

            binding.titleText.text = userInfo?.nickName
            binding.messageText.text = "ID:${userInfo?.userViewId}"
            ImageLoader.load(binding.iconImage, userInfo?.headAvatar,R.drawable.ic_default, R.drawable.ic_default)


            binding.submitButton.setOnClickListener {
                dismiss()
                (activity as? LantaRenActivity)?.let { LantaRenActivity.onPayProblemDialogResult(userInfo, it, true) }
            }
        }
    }
}
