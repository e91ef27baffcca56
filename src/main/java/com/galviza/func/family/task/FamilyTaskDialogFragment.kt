/*
 * Shows a full-screen dialog with a transparent window background that displays an experience gain
 * as "+N", taking N from the "param_exp" long argument. onCreateDialog sets the lazily inflated
 * binding as the dialog's content and stretches the window over the whole screen. Tapping the
 * backdrop or the close icon dismisses the dialog, while taps on the title are swallowed.
 */
package com.galviza.func.family.task

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.galviza.func.family.databinding.FragmentFamilyTaskDialogBinding

class FamilyTaskDialogFragment : AppCompatDialogFragment() {
    /**
     * Falls back to 0 when the fragment has no arguments; Bundle.getLong also returns 0 for a
     * missing key, so the text reads "+0" in both cases.
     */
    private val expValue:Number by lazy {
        arguments?.getLong("param_exp")?: 0
    }

    private val binding: FragmentFamilyTaskDialogBinding by lazy {
        FragmentFamilyTaskDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Android requires the no-title feature to be requested before setContentView, so this
        // call must stay ahead of the next one.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)

        val window = dialog.window
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true)
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            // Because the background is transparent and the window matches the parent size, the
            // inflated layout draws the whole visible backdrop itself.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }

        binding.confirmText.setText("+"+expValue)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        // Without a listener here, a tap on the title would fall through to the root's listener
        // and dismiss the dialog.
        binding.titleText.setOnClickListener {
            // Consumes the click without any action
        }

        return dialog
    }
}
