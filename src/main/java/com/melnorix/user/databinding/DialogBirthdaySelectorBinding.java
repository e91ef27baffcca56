package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.wheelPicker.widgets.WheelDayPicker;
import com.galviza.ui_component.widget.wheelPicker.widgets.WheelMonthPicker;
import com.galviza.ui_component.widget.wheelPicker.widgets.WheelYearPicker;

/**
 * Day, month and year each have their own picker type, so swapping them fails to compile.
 */
public final class DialogBirthdaySelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final WheelDayPicker dayPicker;

    @NonNull
    public final WheelMonthPicker monthPicker;

    @NonNull
    public final WheelYearPicker yearPicker;

    /**
     * The two TextViews share a type. The first becomes btnCancel and the second btnConfirm, so
     * swapping them silently reverses the buttons.
     */
    public DialogBirthdaySelectorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull WheelDayPicker wheelDayPicker, @NonNull WheelMonthPicker wheelMonthPicker, @NonNull WheelYearPicker wheelYearPicker) {
        this.rootView = constraintLayout;
        this.btnCancel = textView;
        this.btnConfirm = textView2;
        this.dayPicker = wheelDayPicker;
        this.monthPicker = wheelMonthPicker;
        this.yearPicker = wheelYearPicker;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
