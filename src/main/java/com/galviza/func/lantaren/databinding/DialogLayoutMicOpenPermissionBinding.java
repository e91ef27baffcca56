/*
 * Gives typed access to the three TextViews of layout dialog_layout_mic_open_permission and to its
 * ConstraintLayout root. The constructor is private, so only bind creates instances, whether
 * called directly or from inflate. bind throws a NullPointerException naming the first absent ID.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/dialog_layout_mic_open_permission.xml.
 */
public final class DialogLayoutMicOpenPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView contentTv;

    /**
     * Private, so each instance holds views that bind actually found; the three TextView arguments
     * must stay in cancel, confirm, content order.
     */
    private DialogLayoutMicOpenPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutMicOpenPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied and the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutMicOpenPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false restricts parent to supplying layout params; addView does the attaching and
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_layout_mic_open_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutMicOpenPermissionBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID for the exception message.
        int id;
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            return new DialogLayoutMicOpenPermissionBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn, contentTv);
        }
        // Example: if confirm_btn is absent, cancel_btn is found and id holds R.id.confirm_btn.
        // The message names confirm_btn, and content_tv is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
