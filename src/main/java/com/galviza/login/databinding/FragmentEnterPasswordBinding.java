package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.forgot_text_view;
            TextView forgotTextView = ViewBindings.findChildViewById(rootView, id);
            if (forgotTextView == null) {
                break missingId;
            }

            id = R.id.password_edit_text;
            PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.submit_button;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new FragmentEnterPasswordBinding((ConstraintLayout) rootView, submitButton,
                    titleTextView, subtitleTextView, passwordEditText, forgotTextView, dividerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
