package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.leefeng.datepicker.DatePickerView;

/**
 * The date picker is stored with its concrete type, so its own methods can be called without a
 * cast.
 */
public final class FragmentDialogBottomCommonDataPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DatePickerView datePickerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Both text views share a type, so swapping them here still compiles but swaps which view each
     * field names.
     */
    public FragmentDialogBottomCommonDataPickerBinding(@NonNull ConstraintLayout rootView, @NonNull DatePickerView datePickerView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.datePickerView = datePickerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
