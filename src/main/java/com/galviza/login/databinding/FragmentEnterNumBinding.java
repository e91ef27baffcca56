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
    public final ClearEditText mobile;
    @NonNull
    public final ProgressButton btnNext;
    @NonNull
    public final TextView prefix;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView error;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field order. btnNext comes first, and the three TextViews
     * share a type, so a swap compiles but binds the wrong view.
     */
    public FragmentEnterNumBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton btnNext, @NonNull TextView error, @NonNull ClearEditText mobile, @NonNull TextView prefix, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.error = error;
        this.mobile = mobile;
        this.prefix = prefix;
        this.tvTip = tvTip;
    }
}
