/*
 * Shows a dialog with up to three avatar images, a member-count badge, a message and
 * confirm/cancel buttons, all taken from a Builder. The caller fills a Builder and passes it
 * through setBuilder before the dialog is shown, because onCreate inflates the layout and runs
 * setupView once, reading the builder only then. The confirm button hands its click to
 * itemClickListener and leaves the dialog open, while cancel dismisses first and then calls
 * actionListener. Any dismissal hides the soft keyboard before the window closes.
 */
package com.galviza.func.lantaren.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import android.content.DialogInterface
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.lantaren.databinding.DialogLiveVersionBinding
import app.util2.setTextOrHide

class LiveVersionDialog private constructor(context: Context) :
    AlertDialog(context, R.style.dialog_common), View.OnClickListener {

    class Builder {
        var context: Context? = null
        var messageText: String? = null
        var cancelText: String? = null
        var confirmText: String? = null
        var actionListener: DialogInterface.OnClickListener? = null
        var itemClickListener: DialogInterface.OnClickListener? = null

        var avatarUrls: ArrayList<String>? = null
        var memberCount: Int? = null
    }

    /**
     * Read by setupView and the companion helpers; replacing it after onCreate has run does not
     * refresh views that are already bound.
     */
    private var builder: Builder? = null

    fun setBuilder(builder: Builder?) {
        this.builder = builder
    }

    /**
     * Lazy, so inflation waits for the first access (onCreate, or negativeButton/positiveButton),
     * when layoutInflater is available.
     */
    private val binding: DialogLiveVersionBinding by lazy {
        inflateBinding(this)
    }

    val negativeButton: View
        get() = binding.cancel

    val positiveButton: View
        get() = binding.ok

    private fun setupView() {
        binding.close.setOnClickListener {
            dismiss()
        }

        // Only indices 0 to 2 have an image view, so with five URLs image1 to image3 are shown and
        // the last two are ignored; image views without a URL keep their layout visibility.
        builder?.avatarUrls?.forEachIndexed { index, avatarUrl ->
            when (index) {
                0 -> {
                    binding.image1.apply {
                        isVisible = true
                        loadImageDefault(avatarUrl, 6)
                    }
                }
                1 -> {
                    binding.image2.apply {
                        isVisible = true
                        loadImageDefault(avatarUrl, 6)
                    }
                }
                2 -> {
                    binding.image3.apply {
                        isVisible = true
                        loadImageDefault(avatarUrl, 6)
                    }
                }
            }
        }

        // A null count counts as 0, so the badge shows only above three, e.g. 3 leaves it hidden
        // and 5 shows "5".
        if ((builder?.memberCount ?: 0) > 3) {
            binding.num.isVisible = true
            binding.tvNum.text = "${builder?.memberCount ?: 0}"
        }

        binding.title.setTextOrHide(null)
        binding.message.setTextOrHide(builder?.messageText)
        binding.ok.apply {
            // The button is shown for any non-null text, so an empty confirmText still shows it
            // but hides the divider below, which needs non-empty text on both sides.
            isVisible = builder?.confirmText != null
            text = builder?.confirmText
            setOnClickListener {
                // Passes the confirm button's own view id and does not dismiss, so the listener
                // decides whether the dialog closes.
                builder?.itemClickListener?.onClick(this@LiveVersionDialog, id)
            }
        }
        binding.cancel.setTextOrHide(builder?.cancelText)
        // Dismisses before notifying, so the keyboard is already hidden and the dialog closed when
        // actionListener runs.
        binding.cancel.setOnClickListener {
            dismiss()
            builder?.actionListener?.onClick(this@LiveVersionDialog, it.id)
        }
        binding.vDivider.isVisible =
            !builder?.cancelText.isNullOrEmpty() && !builder?.confirmText.isNullOrEmpty()
    }

    override fun onClick(v: View) {
    }

    override fun dismiss() {
        //正常退出自动关闭键盘
        val view = currentFocus
        // Only a focused TextView (EditText included) triggers the keyboard hide; this runs before
        // super.dismiss while the view still has a window token.
        if (view is TextView) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        // Clearing this flag after setContentView lets text fields in this dialog's content work
        // with the soft keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    companion object {
        /**
         * Static helpers repeating what the close, confirm and cancel listeners in setupView do,
         * taking the dialog as an argument.
         */
        @JvmStatic fun dismissOnClick(dialog: LiveVersionDialog, v: View?) = dialog.dismiss()
        @JvmStatic fun inflateBinding(self: LiveVersionDialog) = DialogLiveVersionBinding.inflate(
            self.layoutInflater
        )

        /** The positive button: the item listener decides what happens; the dialog stays. */
        @JvmStatic
        fun onConfirm(dialog: LiveVersionDialog, view: View) {
            dialog.builder?.itemClickListener?.onClick(dialog, view.id)
        }

        /** The negative button: closes the dialog, then tells the action listener. */
        @JvmStatic
        fun handleClick(dialog: LiveVersionDialog, view: View) {
            dialog.dismiss()
            dialog.builder?.actionListener?.onClick(dialog, view.id)
        }
    }
}
