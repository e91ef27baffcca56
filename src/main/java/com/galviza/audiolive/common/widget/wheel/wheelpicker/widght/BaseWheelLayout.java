package com.galviza.audiolive.common.widget.wheel.wheelpicker.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.wheel.wheelview.widget.WheelView;

import java.util.List;

/**
 * Row of linked wheels with their labels: inflates the wheel row, lets the subclass find its wheels
 * and set its labels, and passes every wheel's scroll and selection to the subclass.
 */
public abstract class BaseWheelLayout extends LinearLayout implements WheelView.OnWheelChangedListener {

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.wheel_picker_date_layout, this);
        findWheelViews(context);
        initLabelText(context);
        for (WheelView wheel : getLinkedWheels()) {
            if (wheel != null) {
                wheel.setOnWheelChangedListener(this);
            }
        }
    }

    public abstract void findWheelViews(@NonNull Context context);

    public abstract void initLabelText(@NonNull Context context);

    public abstract List<WheelView> getLinkedWheels();

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
