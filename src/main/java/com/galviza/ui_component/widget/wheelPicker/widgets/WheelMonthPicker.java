/*
 * Lays out the Integers 1 to 12 as wheel items, so month m sits at index m - 1, and keeps
 * selectedMonth in step with the wheel both ways: setSelectedMonth stores the month and scrolls
 * there, and each wheel selection copies the shown item back.
 */
package com.galviza.ui_component.widget.wheelPicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.galviza.audiolive.common.widget.wheel.wheelview.widget.WheelView;
import com.galviza.ui_component.widget.wheelPicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A wheel of the months 1 to 12 (items are Integers); it starts on this month. */
public class WheelMonthPicker extends WheelPicker {
    private int selectedMonth;

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        setData(months);
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1, which lands on index 0.
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    /** Selects month (1 to 12) and moves the wheel to it. */
    public void setSelectedMonth(int month) {
        selectedMonth = month;
        setSelectedItemPosition(month - 1);
    }

    public int getCurrentMonth() {
        Object item = getCurrentItem();
        // A non-Integer or null item falls back to the stored month.
        return item instanceof Integer ? (Integer) item : selectedMonth;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        selectedMonth = getCurrentMonth();
        super.onWheelSelected(view, position);
    }
}
