// Stand-in for leefeng's SimplePickerView (top.leefeng.datepicker, not served by Maven Central): a
// single wheel of strings. This stand-in keeps the items and the selected position and reports a
// selection to the listener (position, item); it draws no wheel.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SimplePickerView extends LinearLayout {
    private final List<String> items = new ArrayList<>();
    private int selectedPosition;
    private Function2<? super Integer, ? super String, Unit> listener;

    public SimplePickerView(Context context) {
        this(context, null);
    }

    public SimplePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> data, int position) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        selectedPosition = items.isEmpty() ? 0 : Math.max(0, Math.min(position, items.size() - 1));
    }

    public void setListener(Function2<? super Integer, ? super String, Unit> listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void select(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        if (listener != null) {
            listener.invoke(position, items.get(position));
        }
    }
}
