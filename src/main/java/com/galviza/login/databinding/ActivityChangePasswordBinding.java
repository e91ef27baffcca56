/*
 * View binding for the activity_change_password layout. It holds the root ConstraintLayout, two
 * PasswordEditText fields and a ProgressButton. The inflate overloads inflate the layout and hand
 * its root to bind. bind looks up each required child by id and fails with a NullPointerException
 * that names the first id it cannot find.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final PasswordEditText passwordEditText;
    @NonNull
    public final PasswordEditText newPasswordEditText;
    @NonNull
    public final ProgressButton btnNext;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field order. btnNext comes before the two password fields,
     * and swapping the two fields still compiles.
     */
    public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton btnNext, @NonNull PasswordEditText passwordEditText, @NonNull PasswordEditText newPasswordEditText) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.passwordEditText = passwordEditText;
        this.newPasswordEditText = newPasswordEditText;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent layout params are built for the root, and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the call returns the layout root that
        // bind needs. The root is added to parent by hand afterwards, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this labeled block leaves id
        // holding the view that was not found. Lookups run in a fixed order, so if several views
        // are missing, only the first one in that order is reported.
        missingId: {
            id = R.id.password_edit_text;
            PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.new_password_edit_text;
            PasswordEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEditText == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Views are passed in constructor order, not lookup order; btnNext goes second here.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnNext,
                    passwordEditText, newPasswordEditText);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
