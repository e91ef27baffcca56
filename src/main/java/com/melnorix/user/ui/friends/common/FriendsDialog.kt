/*
 * A custom-layout AlertDialog whose title, message, buttons and listeners come from a Builder
 * handed in through setBuilder. The layout is inflated lazily on first use of binding, so
 * getNegativeButton, getPositiveButton or createBinding inflate it early if called before showing.
 * onCreate sets the content view and applies the Builder through setupView, so setBuilder has to
 * come before the dialog is first shown; later Builder changes are not applied. Every dismissal
 * first hides the soft keyboard.
 */
package com.melnorix.user.ui.friends.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FriendsDialogCommonBinding
import com.galviza.ui_component.widget.ProgressButton

class FriendsDialog constructor(context: Context) :
    AlertDialog(context, R.style.friends_dialog_common),
    View.OnClickListener {
    class Builder {
        var title: String? = null
        var message: String? = null
        var positiveText: String? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeText: String? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var showListener: DialogInterface.OnShowListener? = null
        var context: Context? = null
        var orientation: Int? = null
    }

    /**
     * Read by setupView and the positive click paths; when null, every text is passed as null and
     * the confirm button is hidden.
     */
    private var builder: Builder? = null

    // Inflates the layout and fails with the name of the first required view that is missing
    private val binding: FriendsDialogCommonBinding by lazy<FriendsDialogCommonBinding> {
        val view = layoutInflater.inflate(R.layout.friends_dialog_common, null, false)
        // missingId moves to each ID just before its lookup, so if iv_close and ok are both absent
        // the exception names iv_close; a root other than FrameLayout throws ClassCastException
        // instead.
        var missingId = R.id.cancel
        val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.cancel)
        if (cancel != null) {
            missingId = com.appsflyer.R.id.customPanel
            val customPanel = ViewBindings.findChildViewById<FrameLayout>(view, com.appsflyer.R.id.customPanel)
            if (customPanel != null) {
                missingId = R.id.iv_close
                val imageClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_close)
                if (imageClose != null) {
                    missingId = R.id.ll_actions
                    val layoutContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_actions)
                    if (layoutContent != null) {
                        missingId = com.appsflyer.R.id.message
                        val message = ViewBindings.findChildViewById<AppCompatEditText>(
                            view,
                            com.appsflyer.R.id.message
                        )
                        if (message != null) {
                            missingId = R.id.ok
                            val ok = ViewBindings.findChildViewById<ProgressButton>(view, R.id.ok)
                            if (ok != null) {
                                missingId = com.appsflyer.R.id.title
                                val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                                if (title != null) {
                                    missingId = R.id.v_divider
                                    val divider = ViewBindings.findChildViewById<View>(view, R.id.v_divider)
                                    if (divider != null) {
                                        return@lazy FriendsDialogCommonBinding(
                                            view as FrameLayout, cancel, customPanel, imageClose,
                                            layoutContent, message, ok, title, divider
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setBuilder(builder: Builder?) {
        this.builder = builder
    }

    override fun onClick(v: View) {

    }

    private fun setupView() {
        binding.run {
            val titleText = title
            val dividerLine = divider
            val cancelText = cancel
            val confirmButton = ok
            titleText.setTextOrHide(builder?.title)
            message.setTextOrHide(builder?.message)

            // The button shows for any non-null positiveText, even "": then it is visible with no
            // text while the divider stays hidden, since that check uses isNullOrEmpty; "Cancel"
            // with null positiveText also hides the divider.
            confirmButton.isVisible = builder?.positiveText != null
            confirmButton.text = builder?.positiveText
            confirmButton.setOnClickListener {
                // The clicked view's ID is passed as "which", not BUTTON_POSITIVE, and the dialog
                // is not dismissed here.
                builder?.positiveListener?.onClick(this@FriendsDialog, it.id)
            }
            cancelText.setTextOrHide(builder?.negativeText)
            // Only dismisses; the Builder holds no negative listener.
            cancelText.setOnClickListener {
                dismiss()
            }


            // 设置文字之间的横线是否显示
            dividerLine.isVisible = !builder?.negativeText.isNullOrEmpty() && !builder?.positiveText.isNullOrEmpty()
            imageClose.isVisible = false
            // A null orientation keeps the layout's own; otherwise the value goes straight to
            // setOrientation, which takes HORIZONTAL (0) or VERTICAL (1).
            builder?.orientation?.let {
                layoutContent.orientation = it
            }
        }
    }

    override fun dismiss() {
        // Hidden before super.dismiss while the window token is still attached; AppCompatEditText
        // is a TextView, so the editable message is covered.
        this.currentFocus?.let{view->
            if (view is TextView) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as?InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        super.dismiss()
    }

    fun getNegativeButton(): View = binding.cancel

    fun getPositiveButton(): View = binding.ok

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Accessing rootView inflates the layout if nothing did earlier, and setupView must follow
        // so the views exist.
        setContentView(binding.rootView)
        setupView()
        // AlertDialog sets this flag when its own content has no text input, which blocks the soft
        // keyboard; clearing it lets the editable message field bring it up.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    companion object {
        /** The confirm button: runs the builder's positive listener. */
        @JvmStatic
        fun onPositiveClicked(target: FriendsDialog, v: View) {
            target.builder?.positiveListener?.onClick(target, v.id)
        }

        /** The cancel button: only dismisses. */
        @JvmStatic
        fun onCancelClicked(target: FriendsDialog, v: View) = target.dismiss()

        /**
         * Typed as Any?; calling it inflates the layout if not done yet.
         */
        @JvmStatic
        fun createBinding(target: FriendsDialog): Any? = target.binding
    }
}
