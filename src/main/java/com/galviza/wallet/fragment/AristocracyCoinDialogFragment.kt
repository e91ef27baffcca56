/*
 * Shows a full-screen, untitled, transparent dialog announcing a coin amount passed in the
 * arguments under "coin_amount". The amount and the view binding are both created lazily on first
 * use, and onCreateDialog fills the texts and makes taps on the root, icon or first text dismiss
 * it.
 */
package com.galviza.wallet.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.soldaren.melnorix.R
import com.galviza.wallet.databinding.FragmentAriCoinDialogBinding

class AristocracyCoinDialogFragment : AppCompatDialogFragment() {

    /**
     * Without arguments the amount is 0, and getLong also returns 0 when the key is absent.
     */
    val coinAmount by lazy {
        arguments?.getLong("coin_amount") ?: 0
    }

    private val binding by lazy {
        FragmentAriCoinDialogBinding.inflate(layoutInflater,null,false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // Window setup runs only when the dialog has a window; with both sides MATCH_PARENT and a
        // transparent background the layout's root covers the screen, so most taps reach the
        // root's dismiss listener.
        dialog.window?.let {
            dialog.setCanceledOnTouchOutside(true)
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }
        // For an amount of 50, the value text reads "+50" followed by the coins string and the
        // label reads "+50".
        binding.valueText.text = "+$coinAmount ${getString(R.string.coins)}"
        binding.labelText.text = "+$coinAmount"
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.iconImage.setOnClickListener {
            dismiss()
        }
        binding.firstText.setOnClickListener {
            dismiss()
        }
        return dialog
    }
}
