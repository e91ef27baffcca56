// Stand-in for leefeng's TimePickerView (top.leefeng.datepicker, not served by Maven Central): a
// date wheel used in bottom-sheet dialogs. This stand-in keeps the allowed range (minDate/maxDate)
// and the selected date, and reports a selection to the listener as a list of "HH:mm"-style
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

public class TimePickerView extends LinearLayout {
    private long minDate;
    private long maxDate = Long.MAX_VALUE;
    private Function2<? super List<String>, ? super Integer, Unit> listener;
    private List<String> selected = Collections.emptyList();

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
}
