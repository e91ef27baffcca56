/*
 * Shows a centred scoreboard setup dialog where the user can tick a countdown and type its length
 * in minutes, then switch the scoreboard on through the activity-scoped LantaRenViewModel. The
 * minutes field is checked as it is typed. Confirm sends the value and sets isEdited before
 * closing.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.databinding.FragmentScoreBoardDialogBinding
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.util2.KeyboardUtils

class ScoreBoardDialogFragment : AppCompatDialogFragment(), TextWatcher {

    internal val binding by lazy { FragmentScoreBoardDialogBinding.inflate(layoutInflater) }
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    /**
     * Set only after a successful confirm, so it stays false when the dialog is closed with
     * btnSure or by touching outside.
     */
    @JvmField internal var isEdited: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.let {
            dialog.setCanceledOnTouchOutside(true)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Width is 72% of the screen; for example, 1080 px gives 777 px after truncation.
            params.width = (ScreenUtils.getScreenWidth(context) * 0.72f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }

        binding.btnSure.setOnClickListener { dismiss() }

        // Re-run on each toggle, so the field is enabled only while the countdown is ticked.
        binding.rbCountdown.setOnCheckedChangeListener { _, _ -> setTimerCfgText() }
        binding.etTimer.addTextChangedListener(this)
        binding.btnConfirm.setOnClickListener {
            if (binding.rbCountdown.isChecked && binding.etTimer.text.isNullOrEmpty()) {
                ToastUtils2.showShort(R.string.scoreboard_empty_end_toast)
                return@setOnClickListener
            }
            // Switches the scoreboard on, with the countdown in minutes when it is ticked.
            val minutes = binding.etTimer.text.toString().trim().toLongOrNull()
            lantaRenViewModel.switchScoreBoard(if (binding.rbCountdown.isChecked) minutes else null, null)
            isEdited = true
            dismiss()
        }
        // Forces left-to-right layout before each draw so the score reads the same in
        // right-to-left locales. Returning true lets the draw go ahead.
        binding.tvScore.viewTreeObserver.addOnPreDrawListener {
            binding.tvScore.layoutDirection = TextView.LAYOUT_DIRECTION_LTR
            true
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the soft keyboard that etTimer may still hold.
        KeyboardUtils.hideSoftInput(binding.etTimer)
    }

    /** Shows the chosen countdown, or that the board runs without one. */
    private fun setTimerCfgText() {
        val minutes = binding.etTimer.text.toString().trim()
        binding.tvCur.text = if (binding.rbCountdown.isChecked && minutes.isNotEmpty()) "$minutes min" else ""
        binding.etTimer.isEnabled = binding.rbCountdown.isChecked
    }

    override fun afterTextChanged(s: Editable?) {
        // Text that is not a whole number from 1 to 1440 is cleared with a toast: "0" and "1441"
        // are cleared, "90" stays. Clearing calls this again with blank text, which the first
        // check ends.
        if (binding.etTimer.text.isNullOrBlank() || s == null) return
        try {
            val value = s.toString().toInt()
            if (value !in 1..1440) {
                s?.clear()
                ToastUtils2.showShort(R.string.scoreboard_edit_error_toast)
            }
        } catch (e: NumberFormatException) {
            s?.clear()
            ToastUtils2.showShort(R.string.scoreboard_edit_error_toast)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (binding.etTimer.text.isNullOrBlank()) return
    }

}
