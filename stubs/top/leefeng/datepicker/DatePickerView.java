// Stand-in for leefeng's DatePickerView (top.leefeng.datepicker, not served by Maven Central): a
// date wheel used in bottom-sheet dialogs. This stand-in keeps the allowed range (minDate/maxDate)
// and the selected date, and reports a selection to the listener as a list of "yyyy-MM-dd"-style
// strings; it draws no wheels.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DatePickerView extends LinearLayout {
    private long minDate;
    private long maxDate = Long.MAX_VALUE;
    private Function2<? super List<String>, ? super Integer, Unit> listener;
    private List<String> selected = Collections.emptyList();

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getMinDate() {
        return minDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setListener(Function2<? super List<String>, ? super Integer, Unit> listener) {
        this.listener = listener;
    }

    public List<String> getSelected() {
        return selected;
    }

    /** Selects a value (one string per wheel) and tells the listener. */
    public void select(List<String> values) {
        selected = new ArrayList<>(values);
        if (listener != null) {
            listener.invoke(selected, 0);
        }
    }

    /**
     * Limits the wheels to the dates from start to end ("yyyy-MM-dd" or "yyyy-MM") and selects
     * position, telling the listener.
     */
    public void setScrolledListener(String start, String end, String position) {
        minDate = parse(start, minDate);
        maxDate = parse(end, maxDate);
        if (position != null) {
            select(java.util.Arrays.asList(position.split("-")));
        }
    }

    private static long parse(String date, long fallback) {
        if (date == null) {
            return fallback;
        }
        String pattern = date.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM";
        try {
            java.util.Date parsed = new java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(date);
            return parsed == null ? fallback : parsed.getTime();
        } catch (java.text.ParseException e) {
            return fallback;
        }
    }
}
