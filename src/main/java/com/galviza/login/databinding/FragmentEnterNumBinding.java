package com.galviza.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ClearEditText;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Typed references to the phone-number entry screen: a clearable input, a next button and three
 * labels.
 */
public final class FragmentEnterNumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ClearEditText phoneEditText;
    @NonNull
    public final ProgressButton nextButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView titleTextView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field order. nextButton comes first, and the three TextViews
     * share a type, so a swap compiles but binds the wrong view.
     */
    public FragmentEnterNumBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton nextButton, @NonNull TextView titleTextView, @NonNull ClearEditText phoneEditText, @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.titleTextView = titleTextView;
        this.phoneEditText = phoneEditText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
