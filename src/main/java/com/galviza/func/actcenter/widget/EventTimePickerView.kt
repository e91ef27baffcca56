/*
 * Three NumberPicker wheels side by side choose a day, an hour and a minute inside a time range.
 * setRangDate parses the range, builds one entry per calendar day for the day wheel and shows a
 * given time. Every wheel change goes through onPicked, which rebuilds the time, clamps it into
 * the range, moves the wheels to the result and calls the listener. Nothing is reported until
 * setRangDate has filled the day list.
 */
package com.galviza.func.actcenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a minute between two times for an event's start or end (the time-picker sheets). Times go
 * in and out as "yyyy-MM-dd-HH-mm"; three wheels: day of the range, hour, minute. Each change
 * reports (range start, range end, picked time, [year, month, day, hour, minute]) with the picked
 * time kept inside the range.
 */
class EventTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val format = SimpleDateFormat(PATTERN, Locale.US)
    private val dayFormat = SimpleDateFormat("MM-dd", Locale.US)
    private val dayPicker = NumberPicker(context)
    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var dateStart: String? = null
    private var dateEnd: String? = null
    private val days = ArrayList<Calendar>()
    private var listener: ((String?, String?, String, IntArray) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        listOf(dayPicker, hourPicker, minutePicker).forEach {
            it.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            // NumberPicker notifies only on user changes, not on value setters, so the show call
            // inside onPicked does not loop back here.
            it.setOnValueChangedListener { _, _, _ -> onPicked() }
        }
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        hourPicker.setFormatter { String.format(Locale.US, "%02d", it) }
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        minutePicker.setFormatter { String.format(Locale.US, "%02d", it) }
    }

    /** Limits the wheels to [dateStart]..[dateEnd] and shows [now]; unreadable times are ignored. */
    fun setRangDate(dateStart: String, dateEnd: String, now: String) {
        val s = parse(dateStart) ?: return
        val e = parse(dateEnd) ?: return
        this.dateStart = dateStart
        this.dateEnd = dateEnd
        start = s
        end = e
        days.clear()
        // Day entries start at midnight of the range start's day. A start at 22:00 and an end at
        // 10:00 two days later gives three entries, indexes 0 to 2.
        val day = (s.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }
        while (!day.after(e)) {
            days.add(day.clone() as Calendar)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Reached only when the end lies before the start's midnight. The single entry is that
        // midnight, and onPicked's two clamps then turn every pick into the end time.
        if (days.isEmpty()) days.add(day)
        // Old labels are cleared before the range changes, so a label array of the wrong length is
        // never in place; the new labels are set afterwards and match maxValue exactly.
        dayPicker.displayedValues = null
        dayPicker.minValue = 0
        dayPicker.maxValue = days.size - 1
        dayPicker.displayedValues = days.map { dayFormat.format(it.time) }.toTypedArray()
        // An unreadable now falls back to the range start. A readable now outside the range is
        // shown as it is, on day 0 when its day has no entry, and is not clamped until a wheel
        // moves.
        show(parse(now) ?: s)
    }

    fun setListener(listener: (String?, String?, String, IntArray) -> Unit) {
        this.listener = listener
    }

    private fun show(time: Calendar) {
        val index = days.indexOfFirst {
            it.get(Calendar.YEAR) == time.get(Calendar.YEAR) && it.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)
        }
        dayPicker.value = if (index >= 0) index else 0
        hourPicker.value = time.get(Calendar.HOUR_OF_DAY)
        minutePicker.value = time.get(Calendar.MINUTE)
    }

    private fun onPicked() {
        if (days.isEmpty()) return
        val picked = (days[dayPicker.value].clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hourPicker.value)
            set(Calendar.MINUTE, minutePicker.value)
        }
        // Outside the range the wheels go back to its nearest end.
        start?.let { if (picked.before(it)) picked.timeInMillis = it.timeInMillis }
        end?.let { if (picked.after(it)) picked.timeInMillis = it.timeInMillis }
        show(picked)
        // Calendar months are 0-based, hence the +1 in the reported array.
        val parts = intArrayOf(
            picked.get(Calendar.YEAR),
            picked.get(Calendar.MONTH) + 1,
            picked.get(Calendar.DAY_OF_MONTH),
            picked.get(Calendar.HOUR_OF_DAY),
            picked.get(Calendar.MINUTE)
        )
        listener?.invoke(dateStart, dateEnd, format.format(picked.time), parts)
    }

    /**
     * format.parse throws on text that does not match the pattern, and runCatching turns that, and
     * the null check, into a null result. SimpleDateFormat is lenient by default, so out-of-range
     * fields such as month 13 roll over instead of failing.
     */
    private fun parse(text: String): Calendar? =
        runCatching { Calendar.getInstance().apply { time = format.parse(text)!! } }.getOrNull()

    private companion object {
        const val PATTERN = "yyyy-MM-dd-HH-mm"
    }
}
