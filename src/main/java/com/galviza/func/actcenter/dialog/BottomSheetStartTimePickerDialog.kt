/*
 * Shows the same full-width bottom-sheet picker for a start time, ranging from the current minute
 * to five days later. Window shaping runs in onCreateDialog, onCreateView and onStart.
 * onViewCreated builds the range, passes it to the picker and connects the listener and the
 * confirm button. nowTime begins as the current minute and then follows each picker change, while
 * dateStart and dateEnd keep the bounds set here; the confirm click hands this fragment to
 * DialogActionFunction.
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
import com.galviza.audiolive.common.dialog.DialogActionFunction
import java.util.Calendar

class BottomSheetStartTimePickerDialog : DialogFragment() {

    /**
     * The selected time as "yyyy-MM-dd-HH-mm"; it is written only inside this class, first by
     * onViewCreated and then by the picker listener.
     */
    var nowTime: String? = null
        private set
    var dateStart: String? = null
        private set
    var dateEnd: String? = null
        private set
    /**
     * Unlike the three fields above, timeParts has a public setter; it stays null until the picker
     * listener reports.
     */
    var timeParts: IntArray? = null

    private val binding by lazy {
        DialogBottomTimePickerBinding.inflate(this.layoutInflater,null,false)
    }

    private fun Int.pad() : String = padTwoDigits(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            val dialogLayoutParams = window.attributes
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
        // No title bar; a tap outside the sheet cancels it.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // Reapplied after the window is shown: full parent width, content height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timepickerTitle.text = getString(R.string.start_time)
        // Read straight from the clock, with no added minute and no format round trip, so the
        // lower bound is the current minute itself.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)+1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        nowTime = "$year-${month.pad()}-${day.pad()}-${hour.pad()}-${minute.pad()}"
        dateStart = nowTime


        // Adds five calendar days and keeps the hour and minute, e.g. day 28 of a 30-day month
        // becomes day 3 of the next month.
        calendar.add(Calendar.DAY_OF_MONTH,5)
        val year2 = calendar.get(Calendar.YEAR)
        val month2 = calendar.get(Calendar.MONTH)+1
        val day2 = calendar.get(Calendar.DAY_OF_MONTH)
        val hour2 = calendar.get(Calendar.HOUR_OF_DAY)
        val minute2 = calendar.get(Calendar.MINUTE)
        dateEnd = "$year2-${month2.pad()}-${day2.pad()}-${hour2.pad()}-${minute2.pad()}"
        Log.d("BottomSheetTimePickerDialog","start timepicker, now $nowTime ; start ${dateStart}; end $dateEnd")

        // The picker opens on the lower bound, since nowTime and dateStart hold the same string
        // here.
        if (!dateStart.isNullOrEmpty() && !dateEnd.isNullOrEmpty() && !nowTime.isNullOrEmpty()) {
            binding.timepicker.setRangDate(
                dateStart!!, dateEnd!!, nowTime!!)
        }

        // The lambda parameters shadow dateStart and dateEnd; only nowTime and timeParts take the
        // picked values.
        binding.timepicker.setListener { dateStart, dateEnd, dateTime, timeParts ->
            Log.d("BottomSheetStartTimePickerDialog","dateStart = $dateStart; dateEnd = $dateEnd; dateTime = $dateTime")
            nowTime = dateTime
            this.timeParts = timeParts
        }

        // Confirm posts the picked time to the create page (a MessageRecordAlt) and dismisses.
        binding.confirmTv.setOnClickListener {
            DialogActionFunction(this, 12).invoke()
        }
    }

    companion object {
        /** Two-digit field of the picked time: 0-9 get a leading zero. */
        @JvmStatic
        fun padTwoDigits(value: Int): String = if (value <= 9) "0$value" else value.toString()
    }
}
