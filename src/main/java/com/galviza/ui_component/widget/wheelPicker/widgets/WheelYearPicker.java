package com.galviza.ui_component.widget.wheelPicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.galviza.audiolive.common.widget.wheel.wheelview.widget.WheelView;
import com.galviza.ui_component.widget.wheelPicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A wheel of the years from yearStart to yearEnd (items are Integers); it starts on this year.
 * Changing the range takes effect on updateYears().
 */
public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000;
    private int yearEnd = 3000;
    private int pickedYear;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        pickedYear = Calendar.getInstance().get(Calendar.YEAR);
        updateYears();
        setSelectedItemPosition(pickedYear - yearStart);
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int yearEnd) {
        this.yearEnd = yearEnd;
    }

    public int getPickedYear() {
        return pickedYear;
    }

    public void setPickedYear(int pickedYear) {
        this.pickedYear = pickedYear;
    }

    /** Fills the wheel with yearStart..yearEnd. */
    public void updateYears() {
        List<Integer> years = new ArrayList<>();
        for (int year = yearStart; year <= yearEnd; year++) {
            years.add(year);
        }
        setData(years);
    }

    /** The year the wheel shows now. */
    public int getCurrentYear() {
        Object item = getCurrentItem();
        return item instanceof Integer ? (Integer) item : pickedYear;
    }

    public int getSelectedYear() {
        return pickedYear;
    }

    /** Selects year and moves the wheel to it. */
    public void setSelectedYear(int year) {
        pickedYear = year;
        setSelectedItemPosition(year - yearStart);
    }

    /**
     * Moves the wheel to the year at position (its offset from yearStart) and selects it; the
     * wheel jumps there, so animated changes nothing.
     */
    public void setSelectedYear(int position, boolean animated) {
        setSelectedItemPosition(position);
        pickedYear = getCurrentYear();
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        pickedYear = getCurrentYear();
        super.onWheelSelected(view, position);
    }
}
