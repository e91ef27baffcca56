/*
 * Shows a popup listing the current month and the five before it as year-month strings, with the
 * current month in a header view. Each row gets a ClickDispatcher of type 0, which reports the
 * chosen month to the listener, stores it in selectedMonth, updates the header and dismisses the
 * popup.
 */
package app.ui.dispatch2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.galviza.func.family.databinding.LayoutPopWindowBinding
import com.galviza.func.family.databinding.LayoutPopWindowItemBinding
import java.util.Calendar

class MonthPickerPopup(
    val context: Context, val binding: LayoutPopWindowBinding,
    val callback: OnMonthPickedListener
) : PopupWindow(binding.rootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    /**
     * Receives the picked month in the same year-month form as the list rows.
     */
    interface OnMonthPickedListener {
        fun onMonthPicked(dateString: String)
    }

    /**
     * Kotlin runs this block, the property initializers and the second block in the order they are
     * written, so the touch flags are set before the list is built.
     */
    init {
        this.isOutsideTouchable = true
        isSplitTouchEnabled = true
    }

    val months = ArrayList<String>(5)
    /**
     * Declared without a value, so the second init block must assign it before the object is
     * usable.
     */
    var selectedMonth: String

    init {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        // Months below 10 get a leading zero so every entry has a two-digit month.
        selectedMonth = "$year-${if (month > 9) month else "0$month"}"
        // The current month and the five before it, newest first
        for (i in 0..5) {
            // Starting at month 2 of year Y, the loop gives Y-02 and Y-01, then reaches month 0,
            // moves to year Y-1, adds (Y-1)-12 and resets to 12, which the decrement turns into
            // 11, then adds (Y-1)-11, (Y-1)-10 and (Y-1)-09.
            if (month >= 1) {
                months.add("$year-${if (month > 9) month else "0$month"}")
            } else {
                year--
                months.add("$year-12")
                month = 12
            }
            month--
        }
        binding.apply {
            tvNow.text = selectedMonth
            // Clears any rows already in the layout before the six new ones are added.
            llContainer.removeAllViews()
            months.forEach {
                // Passing true attaches each inflated row directly to llContainer, in list order.
                LayoutPopWindowItemBinding.inflate(LayoutInflater.from(context), llContainer, true).apply {
                    tvText.setTextColor(binding.tvNow.textColors)
                    tvText.text = it
                    // Each row's listener carries this popup and its own month string for the type
                    // 0 branch.
                    rootLayout.setOnClickListener(ClickDispatcher(0, this@MonthPickerPopup, it))
                }
            }
        }
    }
}
