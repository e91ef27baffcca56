/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a date picker limited to
 * the last six months, with the first day of the current month preselected. onViewCreated builds
 * the range as yyyy-MM-dd strings and applies it to the picker in a posted task. The picker
 * listener keeps the latest choice in selectedDate, and confirm publishes it on RxBus as a
 * DateSelectEvent before dismissing.
 */
package com.galviza.func.family.datapicker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.util2.RxBus
import event.DateSelectEvent
import com.galviza.func.family.databinding.FragmentDialogBottomDataPickerBinding
import java.util.Calendar

class BottomSheetDataPickerDialog : DialogFragment() {
    private val binding by lazy { FragmentDialogBottomDataPickerBinding.inflate(layoutInflater) }
    private var startDate: String? = null
    private var endDate: String? = null
    private var selectedDate: String? = null
    internal var pickerParts: IntArray = IntArray(0)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent background, bottom gravity and the screen's pixel width place the dialog
        // along the lower edge.
        dialog.window?.let { window ->
            val layoutParams = window.attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = resources.displayMetrics.widthPixels
            window.attributes = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature must be requested before the dialog's content is set, which is why it
        // happens here.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH] + 1
        // Months below 10 get a leading zero so the string matches the yyyy-MM-dd pattern parsed
        // later, e.g. March 2024 gives 2024-03-01.
        endDate = "$currentYear-${if (currentMonth <= 9) "0$currentMonth" else currentMonth}-01"
        selectedDate = endDate
        // Walk back six months (including the current one) to find the earliest selectable date
        var y = currentYear
        var m = currentMonth
        // Each pass steps m back one month, and when m reaches 0 the year rolls back to December.
        // From March 2024 the passes give 2024-03, 02, 01, 2023-12, 11, 10, so startDate is
        // 2023-10-01.
        for (i in 0..5) {
            var sd: String
            if (m >= 1) {
                sd = "$y-${if (m <= 9) "0$m" else m}-01"
            } else {
                sd = "${y - 1}-12-01"
                y -= 1
                m = 12
            }
            m--
            if (i == 5) {
                startDate = sd
            }
        }
        if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty() && !selectedDate.isNullOrEmpty()) {
            val first = startDate!!
            val last = endDate!!
            val picked = selectedDate!!
            // The range and selection are applied in a posted task, and min and max are the
            // local-midnight millis of the parsed dates.
            binding.datePicker.post {
                val format = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                binding.datePicker.minDate = format.parse(first)!!.time
                binding.datePicker.maxDate = format.parse(last)!!.time
                binding.datePicker.select(listOf(picked))
            }
        }
        binding.datePicker.setListener { result, _ ->
            run {
                // An empty or null result clears the choice, so confirm may post a null date.
                selectedDate = null
                if (result != null && result.isNotEmpty()) {
                    selectedDate = result.first()
                }
            }
        }
        binding.cancelText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmText.setOnClickListener {
            RxBus.getInstance().post(DateSelectEvent(selectedDate))
            dismissAllowingStateLoss()
        }
    }
}
