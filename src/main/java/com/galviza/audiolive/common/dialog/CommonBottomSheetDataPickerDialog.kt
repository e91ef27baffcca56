/*
 * Shows a bottom sheet holding a date picker whose range and starting point come from a
 * PickerParams the caller sets before the view is created. onViewCreated turns the params' start,
 * end and position dates into strings through formatDate, fills gaps from today or from six months
 * back, and hands them to the picker in a posted call. Each picker change stores the numeric
 * values in indices and shows the joined values on the confirm label. Confirm closes the sheet and
 * passes this dialog to the params' holder; tapping the title only closes it.
 */
package com.galviza.audiolive.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galviza.audiolive.common.databinding.FragmentDialogBottomCommonDataPickerBinding
import com.galviza.wallet.fragment.FragmentHolder
import java.util.Calendar
import java.util.Date

class CommonBottomSheetDataPickerDialog : DialogFragment() {

    private val binding by lazy {
        FragmentDialogBottomCommonDataPickerBinding.inflate(layoutInflater)
    }
    /**
     * Read in onViewCreated, so it must be set before the view is created; with null params the
     * range is built from today and dates use the month-only format.
     */
    var params: PickerParams? = null
    var dateStart: String? = null
    var dateEnd: String? = null
    var datePosition: String? = null
    /**
     * Stays null unless the picker's listener has fired.
     */
    var indices: IntArray? = null

    /**
     * Only yyyyMMdd mode keeps the day, zero-padded like the month: month 3 and day 7 give
     * "-03-07" after the year, while null params, a null mode or yyyyMM give "-03-01", pinning the
     * day to the first; month 11 is not padded.
     */
    fun formatDate(year: Int, month: Int, dayOfMonth: Int): String {
        var result = ""
        if (params != null) {
            if (params?.mode != null && params?.mode?.value == CalendarMode.yyyyMMdd.value) {
                val monthString = if (month <= 9) {
                    "0$month"
                } else {
                    month
                }
                val dayString = if (dayOfMonth <= 9) {
                    "0$dayOfMonth"
                } else {
                    dayOfMonth
                }
                result = "$year-$monthString-$dayString"
                return result
            }
        }

        val monthString = if (month <= 9) {
            "0$month"
        } else {
            month.toString()
        }
        result = "$year-$monthString-01"
        return result
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            val lp = attributes
            setBackgroundDrawableResource(android.R.color.transparent)
            lp.gravity = Gravity.BOTTOM
            lp.width = resources.displayMetrics.widthPixels
            attributes = lp
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes the title bar; requestWindowFeature must run before the dialog's content is set,
        // which happens after this view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, when the dialog is shown, so the sheet spans the width and
        // wraps its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val previousCount = 0
        super.onViewCreated(view, savedInstanceState)
        val today = Calendar.getInstance()
        val yearNow = today.get(Calendar.YEAR);
        // Calendar months are zero-based, hence +1 here and at every other read, giving 1..12 for
        // formatDate.
        val monthNow = today.get(Calendar.MONTH) + 1;
        val dayNow = today.get(Calendar.DAY_OF_MONTH);

        if (params?.position != null) {
            val date = Calendar.getInstance()
            date.time = params?.position!!
            val dateYear = date.get(Calendar.YEAR)
            val dateMonth = date.get(Calendar.MONTH) + 1
            val dateDay = date.get(Calendar.DAY_OF_MONTH)
            datePosition = formatDate(dateYear, dateMonth, dateDay)
        } else {
            datePosition = formatDate(yearNow, monthNow, dayNow)
        }

        // With an end date, start comes from params if set, else from six months before end.
        if (params?.end != null) {
            val dateEndCalendar = Calendar.getInstance()
            dateEndCalendar.time = params?.end!!
            val dateEndYear = dateEndCalendar.get(Calendar.YEAR)
            val dateEndMonth = dateEndCalendar.get(Calendar.MONTH) + 1
            val dateEndDay = dateEndCalendar.get(Calendar.DAY_OF_MONTH)
            dateEnd = formatDate(dateEndYear, dateEndMonth, dateEndDay)
            if (params?.start != null) {
                val dateStartCalendar = Calendar.getInstance()
                dateStartCalendar.time = params?.start!!
                val dateStartYear = dateStartCalendar.get(Calendar.YEAR)
                val dateStartMonth = dateStartCalendar.get(Calendar.MONTH) + 1
                val dateStartDay = dateStartCalendar.get(Calendar.DAY_OF_MONTH)
                dateStart = formatDate(dateStartYear, dateStartMonth, dateStartDay)
            } else if (params != null && previousCount > 0) {
                dateEndCalendar.add(Calendar.MONTH, previousCount)
                val previousYear = dateEndCalendar.get(Calendar.YEAR)
                val previousMonth = dateEndCalendar.get(Calendar.MONTH) + 1
                val previousDay = dateEndCalendar.get(Calendar.DAY_OF_MONTH)
                dateStart = formatDate(previousYear, previousMonth, previousDay)
            } else {
                // Taken whenever start is null, since previousCount is 0. Calendar.add rolls the
                // year back and clamps the day: an end on day 31 of month 8 gives the last day of
                // month 2, and an end in month 3 gives month 9 of the year before.
                dateEndCalendar.add(Calendar.MONTH, -6)
                val dateEndYearPrior = dateEndCalendar.get(Calendar.YEAR)
                val dateEndMonthPrior = dateEndCalendar.get(Calendar.MONTH) + 1
                val dateEndDayPrior = dateEndCalendar.get(Calendar.DAY_OF_MONTH)
                dateStart = formatDate(dateEndYearPrior, dateEndMonthPrior, dateEndDayPrior)
            }
        } else {
            // Without an end, the end equals the position string, and the fallback start below is
            // six months before today, not before the position.
            dateEnd = datePosition
            if (params?.start != null) {
                val dateStartCalendar = Calendar.getInstance()
                dateStartCalendar.time = params?.start!!
                val dateStartYear = dateStartCalendar.get(Calendar.YEAR)
                val dateStartMonth = dateStartCalendar.get(Calendar.MONTH) + 1
                val dateStartDay = dateStartCalendar.get(Calendar.DAY_OF_MONTH)
                dateStart = formatDate(dateStartYear, dateStartMonth, dateStartDay)
            } else if (params != null && previousCount > 0) {
                today.add(Calendar.MONTH, previousCount)
                val previousYear = today.get(Calendar.YEAR)
                val previousMonth = today.get(Calendar.MONTH) + 1
                val previousDay = today.get(Calendar.DAY_OF_MONTH)
                dateStart = formatDate(previousYear, previousMonth, previousDay)
            } else {
                today.add(Calendar.MONTH, -6)
                val previousYear = today.get(Calendar.YEAR)
                val previousMonth = today.get(Calendar.MONTH) + 1
                val previousDay = today.get(Calendar.DAY_OF_MONTH)
                dateStart = formatDate(previousYear, previousMonth, previousDay)
            }
        }
        // Local copies of the mutable fields let the null checks smart-cast them to String inside
        // the posted lambda.
        val dateStart = dateStart
        val dateEnd = dateEnd
        val datePosition = datePosition
        if (!dateEnd.isNullOrEmpty() && !dateStart.isNullOrEmpty() && !datePosition.isNullOrEmpty()) {
            binding.datePicker.apply {
                // Deferred with post, so setScrolledListener runs after onViewCreated returns.
                post {
                    setScrolledListener(dateStart, dateEnd, datePosition)
                }
            }
        }
        // Keeps the latest indices, which the listener reads after confirm, and shows the selection
        // on the confirm label.
        // The picker reports one value per wheel (year, month[, day]); their numbers are kept as
        // the indices and the joined date is the label.
        binding.datePicker.setListener { values, _ ->
            this@CommonBottomSheetDataPickerDialog.indices =
                values.mapNotNull { it.toIntOrNull() }.toIntArray()
            // Non-numeric values are dropped from indices but still appear in the label, so the
            // two can differ in length.
            binding.confirmText.text = values.joinToString("-")
            Unit
        }
        // Closes without calling the holder, so nothing is selected.
        binding.titleText.setOnClickListener {
            dialog?.dismiss()
        }
        // The holder receives the whole dialog, so its public fields, indices and the three date
        // strings, carry the result.
        binding.confirmText.setOnClickListener {
            dialog?.dismiss()
            dismissAllowingStateLoss()
            // A null listener means the selection is dropped.
            params?.holder?.setDataSelected(this)
        }
    }

    enum class CalendarMode(val value: Int) {
        yyyyMMdd(0),
        yyyyMM(1)
    }

    /**
     * Filled by the caller and read through params: position, end and start shape the picker's
     * range and first selection, mode sets the string format, and holder receives the confirmed
     * dialog.
     */
    class PickerParams {
        var holder: FragmentHolder? = null
        /** The holder, under the name the picker's confirm action (DialogActionInvoker case 2) reads. */
        val listener: FragmentHolder? get() = holder
        var position: Date? = null
        var end: Date? = null
        var start: Date? = null
        var fragmentManager: FragmentManager? = null
        var mode: CalendarMode? = null
    }
}
