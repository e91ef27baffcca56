/*
 * Builds and shows a two-button dialog asking permission to open the mic on a seat. The Builder
 * collects a context, message and listeners into Params. build() inflates the layout, puts the
 * message in it, wires both buttons, then constructs and shows a CustomViewDialog. A new
 * MicOpenPermissionDialog shares those Params and keeps the shown dialog, so each button handler
 * calls its listener and then dismisses that dialog. build() returns nothing.
 */
package com.galviza.func.lantaren.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.func.lantaren.databinding.DialogLayoutMicOpenPermissionBinding

/**
 * 麦位开麦权限弹窗
 */
class MicOpenPermissionDialog {

    // Read by DialogActionDispatcher's confirm action as well as by the Builder's buttons.
    var dialog: CustomViewDialog? = null
    /**
     * This is the same Params object the Builder filled. The button handlers read listeners from
     * it at click time, so changes made to it after build() still take effect.
     */
    var params: Params? = null

    /**
     * Each setter returns this Builder through apply so that calls can chain. build() has to come
     * last, because it reads whatever Params hold at that moment.
     */
    class Builder(context: Context) {
        val params: Params = Params()

        init {
            this.params.context = context
        }

        fun setMessage(message: String?) = apply { params.message = message }

        fun setConfirmListener(listener: DialogInterface.OnClickListener?) = apply { params.confirmListener = listener }

        /**
         * When the context is null, no dialog is constructed or shown and the dialog field is set
         * to null.
         */
        fun build() {
            val permissionDialog = MicOpenPermissionDialog()
            permissionDialog.params = params
            val binding =
                DialogLayoutMicOpenPermissionBinding.inflate(LayoutInflater.from(this.params.context))
            val content = binding.contentTv
            content.text = permissionDialog.params?.message
            binding.confirmBtn.setOnClickListener {
                // The listener runs before the dismiss and gets a null dialog and which 0, since
                // no DialogInterface is handed over.
                permissionDialog.params?.confirmListener?.onClick(null, 0)
                permissionDialog.dialog?.dismiss()
            }
            binding.cancelBtn.setOnClickListener {
                // Cancelling tells the caller through dismissListener (null dialog, which 0).
                permissionDialog.params?.dismissListener?.onClick(null, 0)
                permissionDialog.dialog?.dismiss()
            }
            val dialogContext = permissionDialog.params?.context
            val dialogBuilder = CustomViewDialog.Builder().apply {
                // This one flag feeds both the back-key cancel and the outside-touch cancel below.
                // Closing the dialog either of those ways calls neither Params listener, because
                // only the two buttons invoke them.
                cancelable = true
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                context = dialogContext
                contentView = binding.root
            }
            var dialog: CustomViewDialog? = null
            val builderContext = dialogBuilder.context
            if (builderContext != null) {
                val theme = dialogBuilder.theme
                // The theme is not set in this method, so the builder's existing value decides
                // which constructor runs.
                val newDialog = if (theme != null) {
                    CustomViewDialog(builderContext, theme)
                } else {
                    CustomViewDialog(builderContext)
                }
                newDialog.tag = null
                newDialog.setBuilder(dialogBuilder)
                newDialog.setCancelable(dialogBuilder.cancelable)
                newDialog.setCanceledOnTouchOutside(dialogBuilder.cancelable)
                newDialog.setOnCancelListener(null)
                newDialog.setOnDismissListener(dialogBuilder.onDismissListener)
                dialog = newDialog
            }
            if (dialog != null) {
                // A failure in show() is caught and dropped, so build() returns normally and still
                // stores the dialog.
                try {
                    dialog.show()
                } catch (e: Exception) {
                }
            }
            permissionDialog.dialog = dialog
        }
    }

    /**
     * The internal constructor limits creation to this module, where the Builder makes one per
     * build.
     */
    class Params internal constructor() {
        var context: Context? = null
        var message: String? = null
        var confirmListener: DialogInterface.OnClickListener? = null
        var dismissListener: DialogInterface.OnClickListener? = null
    }
}
