package com.galviza.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Holds the change-password screen's views: two password fields and a submit button under the
 * root.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PasswordEditText firstPasswordEditText;
    @NonNull
    public final PasswordEditText secondPasswordEditText;
    @NonNull
    public final ProgressButton submitButton;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field order. submitButton comes before the two password fields,
     * and swapping the two fields still compiles.
     */
    public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton submitButton, @NonNull PasswordEditText firstPasswordEditText, @NonNull PasswordEditText secondPasswordEditText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstPasswordEditText = firstPasswordEditText;
        this.secondPasswordEditText = secondPasswordEditText;
    }
}
