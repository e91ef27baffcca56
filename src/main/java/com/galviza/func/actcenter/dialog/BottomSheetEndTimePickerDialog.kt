/*
 * Shows a full-width bottom-sheet picker for an end time, limited to the span from one minute
 * after now to six hours after now. onCreateDialog, onCreateView and onStart only shape the
 * window. onViewCreated builds the range strings, hands them to the picker and wires its listener
 * and the confirm button. The picker listener keeps datePosition and timeParts current, and the
 * confirm click hands this fragment, with those fields, to DialogActionDispatcher.
 */
package com.galviza.func.actcenter.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.func.actcenter.databinding.DialogBottomTimePickerBinding
import com.galviza.audiolive.common.dialog.DialogActionDispatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BottomSheetEndTimePickerDialog : DialogFragment() {
    /**
     * The selected time as "yyyy-MM-dd-HH-mm"; it starts equal to dateStart and is replaced by
     * each picker callback.
     */
    var datePosition: String? = null
    var dateStart: String? = null
    var dateEnd: String? = null
    /**
     * Set by the picker listener; null until the picker first reports a change.
     */
    var timeParts: IntArray? = null

    private val binding by lazy {
        DialogBottomTimePickerBinding.inflate(layoutInflater,null,false)
    }

    /**
     * Read only in onViewCreated; being lazy, it is formatted after dateFormat below has been
     * initialised, since property initialisers run in declaration order.
     */
    private val nowTime: String by lazy {
        dateFormat.format(Date())
    }

    /**
     * Minute precision: parsing nowTime back drops the seconds, so the derived times fall on whole
     * minutes.
     */
    private val dateFormat = SimpleDateFormat("yyy-MM-dd HH:mm", Locale.US)

    /**
     * Two-digit padding for the month, day, hour and minute fields, e.g. 7 becomes "07" and 12
     * stays "12".
     */
    private fun Int.pad() : String = padTwoDigits(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val dialogLayoutParams = window.attributes
            // A transparent window background, bottom gravity and the display width together make
            // the dialog a full-width sheet at the screen bottom.
            window.setBackgroundDrawableResource(android.R.color.transparent)
            dialogLayoutParams.gravity = Gravity.BOTTOM // display in bottom
            dialogLayoutParams.width = resources.displayMetrics.widthPixels // full screen width
            window.attributes = dialogLayoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes the title bar and lets a tap outside the sheet cancel it; the view returned is
        // the lazily inflated binding root.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Width and height are applied again once the window is shown, so the sheet spans the
        // parent and wraps its content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timepickerTitle.text = getString(R.string.end_time)
        val calendar = Calendar.getInstance()
        // Round-trips the current time through dateFormat to drop the seconds; if parsing throws,
        // the dialog is dismissed and the calendar keeps the instant from getInstance.
        try{
            calendar.time = dateFormat.parse(nowTime)
        }catch (e: Exception){dismissAllowingStateLoss()}
        // The earliest selectable end is one minute after now, e.g. 14:59 gives 15:00, with
        // Calendar carrying into the next hour, day or month as needed.
        calendar.add(Calendar.MINUTE,1)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)+1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        datePosition = "$year-${month.pad()}-${day.pad()}-${hour.pad()}-${minute.pad()}"
        dateStart = datePosition


        // A second calendar parsed from the same nowTime, so the start and end bounds derive from
        // one instant.
        val calendar1 = Calendar.getInstance()
        try{
            calendar1.time = dateFormat.parse(nowTime)
        }catch (e: Exception){dismissAllowingStateLoss()}

        // default end date is 6 hours after the parsed time
        calendar1.add(Calendar.HOUR_OF_DAY, 6)
        val year2 = calendar1.get(Calendar.YEAR)
        val month2 = calendar1.get(Calendar.MONTH)+1
        val day2 = calendar1.get(Calendar.DAY_OF_MONTH)
        val hour2 = calendar1.get(Calendar.HOUR_OF_DAY)
        val minute2 = calendar1.get(Calendar.MINUTE)
        // Example: a parsed time of 20:30 gives dateEnd at 02:30 on the following day.
        dateEnd = "$year2-${month2.pad()}-${day2.pad()}-${hour2.pad()}-${minute2.pad()}"
        Log.d("BottomSheetEndTimePickerDialog","start timepicker, now $datePosition ; start ${dateStart}; end $dateEnd")

        // setRangDate receives the lower bound, the upper bound and the initial selection, which
        // here equals the lower bound.
        if (!dateStart.isNullOrEmpty() && !dateEnd.isNullOrEmpty() && !datePosition.isNullOrEmpty()) {
            binding.timepicker.setRangDate(
                dateStart!!, dateEnd!!, datePosition!!)
        }

        // The lambda parameters shadow the dateStart and dateEnd fields, so those keep the range
        // set above; only datePosition and timeParts change, hence this.timeParts.
        binding.timepicker.setListener { dateStart, dateEnd, dateTime, timeParts ->
            Log.d("BottomSheetEndTimePickerDialog","dateStart = $dateStart; dateEnd = $dateEnd; dateTime = $dateTime")
            datePosition = dateTime
            this.timeParts = timeParts
        }

        // Confirm posts the picked time to the create page as a MessageRecord ("yyyy-MM-dd HH:mm",
        // as the start picker posts its MessageRecordAlt) and dismisses.
        binding.confirmTv.setOnClickListener {
            DialogActionDispatcher(this, 4).invoke()
        }
    }

    companion object {
        /** Two-digit field of the picked time: 0-9 get a leading zero. */
        @JvmStatic
        fun padTwoDigits(value: Int): String = if (value <= 9) "0$value" else value.toString()
    }

}
