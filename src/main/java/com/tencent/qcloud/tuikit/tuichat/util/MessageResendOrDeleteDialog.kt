/*
 * Bottom sheet with a resend row and a delete row for a message. Each row's click goes to the
 * optional callback given at construction, and then the sheet closes.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.qcloud.tuikit.tuichat.R

class MessageResendOrDeleteDialog(private val clickActionCallback: OnClickActionCallback? = null) :
    BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_resend_or_delete_message, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById may return null, and the ?. then skips setting the listener.
        view.findViewById<LinearLayout>(R.id.ll_resend)?.setOnClickListener { onResendClick(this, it) }

        view.findViewById<LinearLayout>(R.id.ll_delete)?.setOnClickListener { onDeleteClick(this, it) }
    }

    /**
     * Static so that Java code can call the click handlers; the view argument is never read.
     */
    companion object {
        /** The delete row: the message is deleted and the sheet closes. */
        @JvmStatic
        fun onDeleteClick(dialog: MessageResendOrDeleteDialog, view: View?) {
            dialog.clickActionCallback?.onActionDelete()
            // With no callback, the row only closes the sheet. Allowing state loss avoids the
            // exception a plain dismiss throws once the host state has been saved.
            dialog.dismissAllowingStateLoss()
        }

        /** The resend row: the message is sent again and the sheet closes. */
        @JvmStatic
        fun onResendClick(dialog: MessageResendOrDeleteDialog, view: View?) {
            dialog.clickActionCallback?.onActionResend()
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Implemented by the caller to act on the chosen row; each click calls exactly one of the two
     * methods.
     */
    interface OnClickActionCallback {
        fun onActionResend()

        fun onActionDelete()
    }
}
