package com.galviza.audiolive.common.dialog

import android.view.View
import com.soldaren.melnorix.R

import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog

/**
 * Function0 whose body is picked by [kind] and run against [target].
 */
class DialogActionDispatcher(val target: Any, val kind: Int) : () -> Any? {
    /**
     * The kind picks one branch, and the target must be of the type that branch casts to, or a
     * ClassCastException is thrown. Only the kinds that callers construct (and 19) have branches.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 8 clicks the checkbox from code, so its click listener runs as if tapped. Unit
            // is returned.
            8 -> (target as UserEventDelegate.UserEventItemViewHolder).let { holder ->
                holder.itemView.findViewById<View>(R.id.m_log_out_cb)?.performClick()
                Unit
            }
            19 -> (target as MicOpenPermissionDialog).let { permissionDialog ->
                permissionDialog.params?.confirmListener?.onClick(permissionDialog.dialog, 0)

                // The dismiss still runs when the params or the listener are null. Each safe call
                // skips quietly on null.
                permissionDialog.dialog?.dismiss()
                Unit
            }
            // Other cases are constructed by no caller (their handlers belong to screens of another
            // version or live inside those screens now).
            else -> throw IllegalArgumentException("DialogActionDispatcher: no handler for case")
        }
    }
}
