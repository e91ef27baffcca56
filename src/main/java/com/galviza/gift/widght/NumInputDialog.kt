/*
 * Lets the user type a count and hands the number on. The init block shows the keyboard and wires
 * the confirm button to submitInput through ViewClickListener type 0. submitInput parses the text,
 * writes it to inputCallback's num view and to onTextSendListener, then closes the dialog.
 */
package com.galviza.gift.widght

import com.galviza.gift.dialog.BindingHolder
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.util2.KeyboardUtils
import com.soldaren.melnorix.R
import com.galviza.func.family.task.ActionClickListener
import com.galviza.func.lantaren.ui.widget.ViewClickDispatcher
import com.galviza.gift.dialog.GiftListDialogFragment

class NumInputDialog(context: Context) : Dialog(context, R.style.NumInputDialog) {

    @JvmField val inputField: EditText
    var inputCallback: BindingHolder? = null

    /** Gets the typed count on confirm. */
    var onTextSendListener: OnTextSendListener? = null

    interface OnTextSendListener {
        fun onTextSend(text: String)
    }

    init {
        setContentView(R.layout.trtcvoiceroom_dialog_input_num)
        inputField = findViewById<View>(R.id.et_input_message) as EditText
        KeyboardUtils.showKeyboard(inputField)
        inputField.addTextChangedListener(GiftAmountTextWatcher(this))

        findViewById<View>(R.id.confrim_btn)!!.setOnClickListener(ViewClickListener(this, 0))
        (findViewById<View>(R.id.rl_outside_view) as RelativeLayout).setOnClickListener(ActionClickListener(this, 28))
        (findViewById<View>(R.id.rl_inputdlg_view) as LinearLayout).setOnClickListener(ViewClickDispatcher(this, 3))
    }

    companion object {
        /** The outside area was tapped. */
        @JvmStatic
        fun onTouchOutsideClick(dialog: NumInputDialog, view: View) = dialog.dismissOnOutsideClick(view)

        @JvmStatic
        fun hideKeyboardAndDismiss(dialog: NumInputDialog) = dialog.hideKeyboardAndDismiss()
    }

    /**
     * Focus is requested after the window is up, so the field gets the cursor.
     */
    override fun show() {
        super.show()
        inputField.requestFocus()
    }

    fun hideKeyboardAndDismiss() {
        KeyboardUtils.hideKeyboard(inputField)
        super.dismiss()
    }

    /**
     * A tap whose view is the inner panel itself keeps the dialog open.
     */
    fun dismissOnOutsideClick(view: View) {
        if (view.id != R.id.rl_inputdlg_view) {
            super.dismiss()
        }
    }

    fun submitInput() {
        // Trimming drops spaces and control characters at both ends.
        val text = inputField.text.toString().trim { it <= ' ' }
        // Empty input keeps the dialog open. Text that is not an Int, such as "12a" or
        // "3000000000", still clears and closes the dialog, and nobody is notified.
        if (!TextUtils.isEmpty(text)) {
            // The count goes to the panel binding held in inputCallback and to onTextSendListener, whichever is set.
            val callback = inputCallback
            // Example: " 007 " trims to "007" and parses to 7, and "7" is sent, so leading zeros
            // are dropped.
            text.toIntOrNull()?.let { input ->
                callback?.binding?.num?.text = "$input"
                onTextSendListener?.onTextSend("$input")
            }
            inputField.setText("")
            super.dismiss()
        }
        // Runs on every path, so the field is cleared after each submit attempt.
        inputField.setText(null)
    }
}
