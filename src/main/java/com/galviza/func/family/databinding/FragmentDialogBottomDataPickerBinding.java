package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.leefeng.datepicker.DatePickerView;

/**
 * Final view references for one inflated layout holding a DatePickerView and two text actions.
 */
public final class FragmentDialogBottomDataPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DatePickerView datePicker;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * cancelText and confirmText share a type, so swapping their argument order still compiles.
     */
    public FragmentDialogBottomDataPickerBinding(@NonNull ConstraintLayout rootLayout, @NonNull DatePickerView datePicker, @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.datePicker = datePicker;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
