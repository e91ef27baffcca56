package com.galviza.audiolive.common.widget.wheel.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/** A wheel of the whole numbers from a minimum to a maximum (items are Integers). */
public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max) {
        List<Integer> values = new ArrayList<>();
        for (int i = Math.min(min, max); i <= Math.max(min, max); i++) {
            values.add(i);
        }
        setData(values);
    }
}
