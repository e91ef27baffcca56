package com.galviza.audiolive.common.dialog

import android.view.View
import app.model2.MessageRecord
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog

import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog

/**
 * Function0 whose body is picked by [kind] and run against [target].
 */
class DialogActionDispatcher(val target: Any, val kind: Int) : () -> Any? {
    /**
     * The kind picks one branch, and the target must be of the type that branch casts to, or a
     * ClassCastException is thrown. Only the kinds that callers construct (and 4, 19) have branches.
     */
    override fun invoke(): Any? {
        return when (kind) {
            4 -> (target as BottomSheetEndTimePickerDialog).let { pickerDialog ->
                val parts = pickerDialog.timeParts
                // The size check guards index 4, so at least five entries are needed (year, month,
                // day, hour, minute). A null or shorter array posts nothing.
                if (parts != null && parts.size > 4) {
                    // Time parts
                    val year = parts[0].toString()
                    // Only month, day, hour and minute go through padTwoDigits. The year is used
                    // as is.
                    val month = BottomSheetEndTimePickerDialog.padTwoDigits(parts[1])
                    val day = BottomSheetEndTimePickerDialog.padTwoDigits(parts[2])
                    val hour = BottomSheetEndTimePickerDialog.padTwoDigits(parts[3])
                    val minute = BottomSheetEndTimePickerDialog.padTwoDigits(parts[4])

                    // Construct time string
                    val dateString = "$year-$month-$day $hour:$minute"

                    // Broadcast the selected end time (the create page reads it as a MessageRecord)
                    RxBus.getDefault().post(MessageRecord(dateString))

                    // Log info
                    Log.d("BottomSheetEndTimePickerDialog", "timePicker save time, date: $dateString")
                }

                // This runs whether or not a time was posted, so the sheet closes even on a null
                // or short array. Allowing state loss avoids an IllegalStateException if the
                // host's state is already saved.
                pickerDialog.dismissAllowingStateLoss()
            }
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
