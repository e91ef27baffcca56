/*
 * Binds the activity_message_settings layout: a FrameLayout root holding the icon_edit FrameLayout
 * and the edt_name and iv_icon image views. inflate creates the layout detached, and bind resolves
 * the three children before building the binding.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ActivityMessageSettingsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * edtName is an AppCompatImageView, not a text field.
     */
    @NonNull
    public final AppCompatImageView edtName;

    @NonNull
    public final FrameLayout iconEdit;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Parameter order differs from field order: the second argument is iconEdit, then edtName,
     * then ivIcon. The two image views share a type, so swapping them still compiles.
     */
    public ActivityMessageSettingsBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2) {
        this.rootView = frameLayout;
        this.edtName = appCompatImageView;
        this.iconEdit = frameLayout2;
        this.ivIcon = appCompatImageView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is never attached here, and this class has no overload
        // that takes a parent.
        return bind(inflater.inflate(R.layout.activity_message_settings, null, false));
    }

    /** Looks the views up in constructor order; the first missing one is named in the exception. */
    @NonNull
    public static ActivityMessageSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_edit;
            FrameLayout iconEdit = ViewBindings.findChildViewById(rootView, id);
            if (iconEdit == null) {
                break missingId;
            }
            id = R.id.edt_name;
            AppCompatImageView edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast to succeed.
            return new ActivityMessageSettingsBinding((FrameLayout) rootView, iconEdit, edtName, ivIcon);
        }
        // id names the lookup that broke out of the block and is used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
