package com.galviza.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Typed references to the password entry screen. dividerView is a plain View with no text.
 */
public final class FragmentEnterPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView forgotTextView;
    @NonNull
    public final PasswordEditText passwordEditText;
    @NonNull
    public final ProgressButton submitButton;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public FragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton submitButton, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull PasswordEditText passwordEditText, @NonNull TextView forgotTextView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.passwordEditText = passwordEditText;
        this.forgotTextView = forgotTextView;
        this.dividerView = dividerView;
    }
}
