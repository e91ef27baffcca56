/*
 * Three-wheel picker layout with a year wheel, a month wheel and a third wheel of text items; the
 * current pick is kept in selectedYear, selectedMonth and selectedDay. setDateRange stores the
 * start and end entities, clamps the selected year into their span and calls updateMonthRange.
 * updateMonthRange clamps the month for that year and refills the third wheel. onWheelSelected
 * writes each pick back into the selection fields and recomputes the month range when the year
 * changes. The wheel and label fields stay null until findWheelViews runs, so it must run before
 * any method that touches them.
 */
package com.galviza.audiolive.common.widget.wheel.wheelpicker.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dateformat.DefaultDateFormatter;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.wheel.wheelpicker.entity.DateEntity;
import com.galviza.audiolive.common.widget.wheel.wheelview.widget.NumberWheelView;
import com.galviza.audiolive.common.widget.wheel.wheelview.widget.WheelView;

import pickercontract.DateFormatter;
import pickercontract.OnDateSelectedListener;

import java.util.Arrays;
import java.util.List;

public class DoubleWeekWheelLayout extends BaseWheelLayout {

    public TextView yearLabel;
    public TextView monthLabel;
    public TextView dayLabel;
    public NumberWheelView yearWheel;
    public NumberWheelView monthWheel;
    public WheelView dayWheel;
    public DateEntity startValue;
    public DateEntity endValue;

    /**
     * Selection state, where null means unset; setDateRange fills year and month, and the reset
     * paths clear them again. selectedDay holds the third wheel's item, which is a String.
     */
    public Integer selectedYear;
    public Integer selectedMonth;
    public String selectedDay;
    //联动重置
    public boolean resetWhenLinkage = true;


    public DoubleWeekWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Writes fixed label text and installs the wheel formatters. The labels and both number wheels
     * must already be found, or this throws NullPointerException.
     */
    @Override
    public final void initLabelText(@NonNull final Context context) {

        yearLabel.setText("yearLabel");
        monthLabel.setText("monthLabel");
        dayLabel.setText("dayLabel");
        // Any non-null formatter works here, because setDateFormatter only checks for null before
        // setting the year and month formatters.
        setDateFormatter(new DefaultDateFormatter());
    }



    /**
     * findViewById gives null for an id the inflated layout lacks, so that field stays null. A
     * view of another class fails its cast with ClassCastException.
     */
    @Override
    public final void findWheelViews(@NonNull Context context) {
        yearWheel = (NumberWheelView) findViewById(R.id.wheel_picker_date_year_wheel);
        monthWheel = (NumberWheelView) findViewById(R.id.wheel_picker_date_month_wheel);
        dayWheel = (WheelView) findViewById(R.id.wheel_picker_date_pos_wheel);

        yearLabel = (TextView) findViewById(R.id.wheel_picker_date_year_label);
        monthLabel = (TextView) findViewById(R.id.wheel_picker_date_month_label);
        dayLabel = (TextView) findViewById(R.id.wheel_picker_date_pos_label);
    }

    /**
     * A fixed-size list of the three wheels in year, month, day order. It holds null entries if
     * findWheelViews has not run yet.
     */
    @Override
    public final List<WheelView> getLinkedWheels() {
        return Arrays.asList(yearWheel, monthWheel, dayWheel);
    }

    /**
     * When one wheel reports position 0, the other two wheels are enabled; for any other position
     * they are disabled. The wheel that reported is never changed here.
     */
    @Override
    public final void onWheelScrolled(WheelView wheel, int position) {
        int id = wheel.getId();
        if (id == R.id.wheel_picker_date_year_wheel) {
            monthWheel.setEnabled(position == 0);
            dayWheel.setEnabled(position == 0);
        } else if (id == R.id.wheel_picker_date_month_wheel) {
            yearWheel.setEnabled(position == 0);
            dayWheel.setEnabled(position == 0);
        } else if (id == R.id.wheel_picker_date_pos_wheel) {
            yearWheel.setEnabled(position == 0);
            monthWheel.setEnabled(position == 0);
        }
    }

    /**
     * Maps the item at position back into the selection fields. A year pick acts only when it
     * differs from selectedYear, which must be non-null; setDateRange ensures this. With
     * resetWhenLinkage on, month and day are cleared first. Example: range 2024-10 to 2026-03 with
     * 2025-06 selected. Picking 2026 clears the month, so the month wheel shows 1 to 3 with 1
     * selected. With resetWhenLinkage off, 6 is clamped down to 3 instead.
     */
    @Override
    public final void onWheelSelected(WheelView wheel, int position) {
        int id = wheel.getId();
        if (id == R.id.wheel_picker_date_year_wheel) {
            Integer newYear = (Integer) yearWheel.getItem(position);
            if (newYear.intValue() != selectedYear.intValue()) {
                selectedYear = newYear;
                if (resetWhenLinkage) {
                    selectedMonth = null;
                    selectedDay = null;
                }
                updateMonthRange(selectedYear);
            }
        } else if (id == R.id.wheel_picker_date_month_wheel) {
            // A month pick does not call updateMonthRange, so the third wheel keeps its items;
            // selectedDay is only cleared when resetWhenLinkage is on.
            selectedMonth = (Integer) monthWheel.getItem(position);
            if (resetWhenLinkage) {
                selectedDay = null;
            }
        }else if (id == R.id.wheel_picker_date_pos_wheel) {
            // The cast to String matches the string items that updateMonthRange puts into the
            // third wheel.
            selectedDay = (String) dayWheel.getItem(position);
        }
    }

    /**
     * Update month range, depends on the date range and the given year
     */
    public final void updateMonthRange(int year) {
        // The year argument only picks a branch; the bounds come from startValue and endValue, so
        // setDateRange must have run first.
        int minMonth, maxMonth;
        // Within a single year the bounds are the smaller and larger of the two months, whatever
        // year is passed. For example, 2024-03 to 2024-08 gives 3 to 8.
        if (startValue.getYear() == endValue.getYear()) {
            minMonth = Math.min(startValue.getMonth(), endValue.getMonth());
            maxMonth = Math.max(startValue.getMonth(), endValue.getMonth());
        } else if (year == startValue.getYear()) {
            minMonth = startValue.getMonth();
            maxMonth = 12;
        } else if (year == endValue.getYear()) {
            minMonth = 1;
            maxMonth = endValue.getMonth();
        } else {
            minMonth = 1;
            maxMonth = 12;
        }

        // An unset month takes the lowest allowed month, and a set one is clamped. So 5 becomes 10
        // in a 10 to 12 range and 3 in a 1 to 3 range.
        if (selectedMonth == null) {
            selectedMonth = minMonth;
        } else {
            selectedMonth = Math.max(selectedMonth, minMonth);
            selectedMonth = Math.min(selectedMonth, maxMonth);
        }
        // After the clamp, selectedMonth always lies within minMonth to maxMonth, so the default
        // handed to the wheel is one of its range values.
        monthWheel.setRange(minMonth, maxMonth);
        monthWheel.setDefaultValue(selectedMonth);

        // The third wheel is refilled with the same two items on every month-range update.
        // selectedDay, which may be null after a reset, is passed as its default.
        dayWheel.setData(Arrays.asList("A","B"));
        dayWheel.setDefaultValue(selectedDay);
    }

    /**
     * Sets the default date, includes year and month
     */
    public void setDefaultValue(DateEntity defaultValue) {
        // Reuses the current range; while both ends are still null, setDateRange falls back to
        // today through 30 years ahead. A non-null default sets only year and month and leaves
        // selectedDay as it was. A null default clears all three.
        setDateRange(startValue, endValue, defaultValue);
    }

    /**
     * Null ends become today and 30 years ahead. An end earlier than the start throws
     * IllegalArgumentException before any field changes.
     */
    public final void setDateRange(DateEntity minValue, DateEntity maxValue, DateEntity defaultValue) {
        if (minValue == null) {
            minValue = DateEntity.today();
        }
        if (maxValue == null) {
            maxValue = DateEntity.yearOnFuture(30);
        }
        if (maxValue.toTimeInMillis() < minValue.toTimeInMillis()) {
            throw new IllegalArgumentException("Ensure the start date is less than the end date");
        }

        startValue = minValue;
        endValue = maxValue;

        // Without a default, all three fields are cleared, so the lowest allowed year and then the
        // lowest month for it are chosen below.
        if (defaultValue != null) {
            this.selectedYear = defaultValue.getYear();
            this.selectedMonth = defaultValue.getMonth();
        } else {
            selectedYear = null;
            selectedMonth = null;
            selectedDay = null;
        }

        // A default year outside the span is clamped: with a span of 2024 to 2054, 2060 becomes
        // 2054 and 2010 becomes 2024.
        int minYear = Math.min(startValue.getYear(), endValue.getYear());
        int maxYear = Math.max(startValue.getYear(), endValue.getYear());
        if (selectedYear == null) {
            selectedYear = minYear;
        } else {
            selectedYear = Math.max(selectedYear, minYear);
            selectedYear = Math.min(selectedYear, maxYear);
        }
        yearWheel.setRange(minYear, maxYear);
        yearWheel.setDefaultValue(selectedYear);

        // The month range and the third wheel are derived from the already clamped year.
        updateMonthRange(selectedYear);
    }

    /**
     * A null argument leaves the wheels' formatters as they are. Otherwise the year wheel gets
     * YearFormatter and the month wheel gets TwoDigitFormatter.
     */
    public void setDateFormatter(DateFormatter dateFormatter) {
        if (dateFormatter == null) {
            return;
        }

        yearWheel.setFormatter(new YearFormatter());
        monthWheel.setFormatter(new TwoDigitFormatter());

    }

    /**
     * On becoming visible with both ends still null, installs today to 30 years ahead with today
     * selected. A range set earlier is kept.
     */
    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            if (startValue == null && endValue == null) {
                setDateRange(DateEntity.today(), DateEntity.yearOnFuture(30), DateEntity.today());
            }
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public final TextView getYearLabelView() {
        return yearLabel;
    }

    public final TextView getMonthLabelView() {
        return monthLabel;
    }

    public final TextView getDayLabelView() {
        return dayLabel;
    }

    public final NumberWheelView getYearWheelView() {
        return yearWheel;
    }

    public final NumberWheelView getMonthWheelView() {
        return monthWheel;
    }

    public final WheelView getDayWheelView() {
        return dayWheel;
    }

    /**
     * Unboxes the year wheel's current item; a null item would throw NullPointerException.
     */
    public final int getSelectedYear() {
        //noinspection ConstantConditions
        return (Integer) yearWheel.getCurrentItem();
    }

    public final int getSelectedMonth() {
        //noinspection ConstantConditions
        return (Integer) monthWheel.getCurrentItem();
    }

    /**
     * Returns the third wheel's current position, not its String item.
     */
    public final int getSelPos() {
        return dayWheel.getCurrentPosition();
    }

    public final DateEntity getStartValue() {
        return startValue;
    }

    public final DateEntity getEndValue() {
        return endValue;
    }
}
