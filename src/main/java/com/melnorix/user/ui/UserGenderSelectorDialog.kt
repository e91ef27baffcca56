/*
 * Bottom-sheet dialog built around a two-entry gender wheel picker. The view binding is created
 * lazily by hand, and onCreateView returns its root. onViewCreated wires the cancel and confirm
 * texts. Confirm is throttled and reports the picker position to listener before dismissing.
 * Cancel only dismisses and does not call listener.
 */
package com.melnorix.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.DialogGenderSelectorBinding
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.utils.runThrottledDefault

class UserGenderSelectorDialog : BaseBottomSheetDialogFragment() {

    var listener: ConfirmCancelCallback? = null

    private val binding: DialogGenderSelectorBinding by lazy {
        inflateBinding()
    }

    /**
     * Each required child is looked up in order, and missingId advances past each one found. The
     * first child not found is named in the thrown exception, so a layout without all three never
     * yields a binding.
     */
    private fun inflateBinding(): DialogGenderSelectorBinding {
        // Inflated without a parent, so the root joins a hierarchy only once onCreateView returns
        // it.
        val view = layoutInflater.inflate(R.layout.dialog_gender_selector, null, false)
        // id of the view reported when a required child is missing
        var missingId = R.id.gender_group
        val genderWheelPicker = ViewBindings.findChildViewById<UserGenderWheelPicker>(view, R.id.gender_group)
        if (genderWheelPicker != null) {
            missingId = R.id.tv_cancel
            val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
            if (firstText != null) {
                missingId = R.id.tv_confirm
                val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_confirm)
                if (secondText != null) {
                    return DialogGenderSelectorBinding(
                        view as ConstraintLayout,
                        genderWheelPicker,
                        firstText,
                        secondText
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getTheme() = R.style.base_dialog_anim_style

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first read of the lazy binding inflates the layout, and later calls return the same
        // root view.
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // firstText is the view found under tv_cancel and secondText the one under tv_confirm, so
        // the field names hide which button is which.
        binding.firstText.setOnClickListener {
            onCancelClick()
        }
        binding.secondText.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick() {
        // Only confirm goes through runThrottledDefault with this dialog as the second argument.
        // Cancel dismisses directly.
        runThrottledDefault({
            onConfirmSelected()
        }, this)
    }

    private fun onConfirmSelected() {
        // Position 0 is the first entry UserGenderWheelPicker sets, the male string, and it goes
        // to onCancel. Any other position, the female string, goes to onConfirm. The dialog
        // dismisses in both cases.
        if (binding.genderWheelPicker.currentItemPosition == 0) {
            listener?.onCancel()
        } else {
            listener?.onConfirm()
        }
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Static entry points that let callers holding a dialog reach its binding and click
         * handlers.
         */
        @JvmStatic
        fun onCreateViewAction(target: UserGenderSelectorDialog): DialogGenderSelectorBinding = target.binding

        /** The confirm button. */
        @JvmStatic
        fun onViewClicked(target: UserGenderSelectorDialog, v: View) = target.onConfirmClick()

        @JvmStatic
        fun onCancelClick(target: UserGenderSelectorDialog, v: View) = target.onCancelClick()
    }
}
