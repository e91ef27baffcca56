package com.galviza.ui_component.widget.wheelPicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.galviza.audiolive.common.widget.wheel.wheelview.widget.WheelView;
import com.galviza.ui_component.widget.wheelPicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the days of one month (items are Integers from 1). displayedMonth is zero-based as in
 * Calendar; setMonth takes 1 to 12. When a shorter month cuts off the selected day, the last day
 * is selected and the listener hears it.
 */
public class WheelDayPicker extends WheelPicker {
    private final Calendar calendar = Calendar.getInstance();
    private int displayedYear;
    private int displayedMonth;
    private int selectedDay;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        displayedYear = calendar.get(Calendar.YEAR);
        displayedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        updateDays();
        setSelectedItemPosition(selectedDay - 1);
    }

    public int getDisplayedYear() {
        return displayedYear;
    }

    public void setDisplayedYear(int displayedYear) {
        this.displayedYear = displayedYear;
    }

    public int getDisplayedMonth() {
        return displayedMonth;
    }

    public void setDisplayedMonth(int displayedMonth) {
        this.displayedMonth = displayedMonth;
    }

    /** Fills the wheel with the days of displayedYear/displayedMonth. */
    public void updateDays() {
        calendar.clear();
        calendar.set(Calendar.YEAR, displayedYear);
        calendar.set(Calendar.MONTH, displayedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> list = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            list.add(day);
        }
        setData(list);
        if (selectedDay > days) {
            selectedDay = days;
            setSelectedItemPosition(days - 1);
            super.onWheelSelected(this, days - 1);
        }
    }

    public void setYear(int year) {
        displayedYear = year;
        updateDays();
    }

    /** month is 1 to 12. */
    public void setMonth(int month) {
        displayedMonth = month - 1;
        updateDays();
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    /** Selects day (from 1) and moves the wheel to it. */
    public void setSelectedDay(int day) {
        selectedDay = day;
        setSelectedItemPosition(day - 1);
    }

    public int getCurrentDay() {
        Object item = getCurrentItem();
        return item instanceof Integer ? (Integer) item : selectedDay;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        selectedDay = getCurrentDay();
        super.onWheelSelected(view, position);
    }
}
