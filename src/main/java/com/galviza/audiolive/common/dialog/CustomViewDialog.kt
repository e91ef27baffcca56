/*
 * An AlertDialog whose window width, cancel behaviour, dismiss listener and content view come from
 * a nested Builder. Builder.create builds the dialog, stores the builder on it, and applies the
 * cancel and dismiss settings at once. Width and content are applied only in onCreate through
 * setupView, after the binding root becomes the dialog content. Dismissing first hides the soft
 * keyboard when a text view has focus, then swallows any exception from the framework dismiss.
 */
package com.galviza.audiolive.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.soldaren.melnorix.R
import com.melnorix.user.ui.mate.MateDismissListener
import com.galviza.audiolive.common.databinding.DialogCustomViewBinding

class CustomViewDialog(context: Context, themeId: Int = R.style.dialog_custom) :
    AlertDialog(context, themeId), View.OnClickListener {

    // 通用AlertDialog，支持自定义内容。
    private val binding by lazy {
        DialogCustomViewBinding.inflate(layoutInflater)
    }
    /**
     * Read by setupView during onCreate, so changes made before the dialog is first shown still
     * take effect.
     */
    @JvmField var builder: Builder? = null
    class Builder{
        var titleRes: Int? = null
        var listener: MateDismissListener? = null
        var cancelable: Boolean = false
        var contentView: View? = null
        /**
         * A value of 0 or less leaves the window width from the theme untouched.
         */
        var width: Int = 0
        var context: Context? = null
        /** Theme of the dialog window; null keeps the default dialog_custom. */
        var theme: Int? = null
        var onDismissListener: DialogInterface.OnDismissListener? = null

        @JvmName("withCancelable")
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        @JvmName("withWidth")
        fun setWidth(width: Int) = apply { this.width = width }

        @JvmName("withContext")
        fun setContext(context: Context?) = apply { this.context = context }

        @JvmName("withContentView")
        fun setContentView(contentView: View?) = apply { this.contentView = contentView }

        /** The dialog these settings describe, or null without a context. */
        fun create(): CustomViewDialog? {
            val ctx = context ?: return null
            // Uses the given theme when set, otherwise the constructor default.
            val dialog = theme?.let { CustomViewDialog(ctx, it) } ?: CustomViewDialog(ctx)
            dialog.setBuilder(this)
            dialog.setCancelable(cancelable)
            // One flag controls both back-key cancelling and outside-touch cancelling.
            dialog.setCanceledOnTouchOutside(cancelable)
            dialog.setOnDismissListener(onDismissListener)
            return dialog
        }
    }

    fun setBuilder(builder: Builder?) {
        this.builder = builder
    }

    private fun setupView() {
        builder?.run {
            if (width > 0) {
                // Copies the current window attributes so that only the width changes.
                val params = WindowManager.LayoutParams()
                params.copyFrom(window?.attributes)
                params.width = width
                window?.attributes = params
            }
        }
        builder?.contentView?.run {
            // The content fills the root in both directions.
            binding.root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    var tag: String? = null

    override fun onClick(v: View) {
    }

    override fun dismiss() {
        val focus: View? = currentFocus
        // Hides the keyboard while the focused view's window token is still valid, before the
        // window goes away.
        if (focus is TextView) (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
            it.hideSoftInputFromWindow(focus.windowToken, 0)
        }
        try {
            super.dismiss()
        } catch (_: java.lang.Exception) {

        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        // Clearing FLAG_ALT_FOCUSABLE_IM lets text fields inside the custom content bring up the
        // soft keyboard.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

}
