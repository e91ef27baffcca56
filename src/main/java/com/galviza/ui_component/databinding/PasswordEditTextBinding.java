/*
 * Holds the children of an inflated view: an image view, an EditText and a second image view,
 * found under the ids clear, password and password_toggle. The root is stored as a plain View, so
 * bind accepts any root type and applies no cast. A missing child makes bind throw with that
 * child's resource name.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class PasswordEditTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView visibilityToggle;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView iconView;

    public PasswordEditTextBinding(@NonNull View rootView, @NonNull AppCompatImageView visibilityToggle, @NonNull EditText passwordInput, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.visibilityToggle = visibilityToggle;
        this.passwordInput = passwordInput;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordEditTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view with id clear is stored in the visibilityToggle field.
            id = R.id.clear;
            AppCompatImageView visibilityToggle = ViewBindings.findChildViewById(rootView, id);
            if (visibilityToggle == null) {
                break missingId;
            }

            id = R.id.password;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            // The view with id password_toggle is stored as iconView, not in the toggle field.
            // Keep this pairing intact when changing the layout or the code that reads these
            // fields.
            id = R.id.password_toggle;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            return new PasswordEditTextBinding(rootView, visibilityToggle, passwordInput, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
