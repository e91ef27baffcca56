package com.galviza.wallet.fragment

import com.galviza.audiolive.common.dialog.CommonBottomSheetDataPickerDialog
import java.util.GregorianCalendar

/**
 * Keeps the fragment reference passed as the date sheet's listener.
 */
class FragmentHolder(val fragment: RecordListFragment) {
    /** The sheet's confirm: filters the records by the picked day (indices = year, month 1..12, day). */
    fun setDataSelected(dialog: CommonBottomSheetDataPickerDialog) {
        val picked = dialog.indices?.takeIf { it.size > 2 } ?: return
        fragment.viewModel.filterByDate(GregorianCalendar(picked[0], picked[1] - 1, picked[2]).time)
    }
}
