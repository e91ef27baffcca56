package com.galviza.ui_component.widget.wheelPicker;

import android.content.Context;
import android.util.AttributeSet;

import com.galviza.audiolive.common.widget.wheel.wheelview.widget.WheelView;

/**
 * A wheel of items that reports the item it settles on: the picker, the item and its position.
 */
public class WheelPicker extends WheelView implements WheelView.OnWheelChangedListener {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnWheelChangedListener(this);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getCurrentItemPosition() {
        return getCurrentPosition();
    }

    /** Moves the wheel to position (kept within the data) without telling the listener. */
    public void setSelectedItemPosition(int position) {
        setDefaultPosition(position);
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, getItem(position), position);
        }
    }
}
