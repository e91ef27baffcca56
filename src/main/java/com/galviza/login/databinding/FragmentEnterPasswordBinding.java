/*
 * View binding for the fragment_enter_password layout. It holds the root ConstraintLayout, error,
 * forgot-password and title text views, a divider, a password field and a next button. inflate
 * inflates the layout and passes the root to bind. bind finds the six children by id in a fixed
 * order and builds the object. It throws NullPointerException naming the first id it cannot find.
 */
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

public final class FragmentEnterPasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView error;
    @NonNull
    public final TextView forgotPassword;
    /**
     * Typed as plain View, so any view type with the divider_view id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final PasswordEditText passwordEditText;
    @NonNull
    public final ProgressButton btnNext;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order differs from field order. btnNext comes second, and the three TextViews
     * share a type, so a swap among them compiles but binds the wrong view.
     */
    public FragmentEnterPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton btnNext, @NonNull TextView error, @NonNull TextView forgotPassword, @NonNull PasswordEditText passwordEditText, @NonNull TextView title, @NonNull View dividerView) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.error = error;
        this.forgotPassword = forgotPassword;
        this.passwordEditText = passwordEditText;
        this.title = title;
        this.dividerView = dividerView;
    }

    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root. A true
        // attachToParent adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this labeled block leaves id naming the
        // missing view. Only the first missing view in this order is reported.
        missingId: {
            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.password_edit_text;
            PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Arguments are passed in constructor order, not lookup order. The root must be a
            // ConstraintLayout, or the cast fails.
            return new FragmentEnterPasswordBinding((ConstraintLayout) rootView, btnNext,
                    error, forgotPassword, passwordEditText, title, dividerView);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
