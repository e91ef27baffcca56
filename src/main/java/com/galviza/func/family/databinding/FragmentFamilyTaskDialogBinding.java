/*
 * View binding for the fragment_family_task_dialog layout: a ConstraintLayout root with a close
 * icon and two TextViews. inflate builds the tree, and bind resolves close, ok and tv_exp_r in
 * that order, throwing for the first one absent. The fields are final and set once in the
 * constructor.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentFamilyTaskDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    /**
     * titleText and confirmText are both TextViews, so their argument order alone decides which
     * view lands in which field.
     */
    public FragmentFamilyTaskDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView closeIcon, @NonNull TextView titleText, @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and passes parent only for layout params; attaching is done below on
        // request and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_family_task_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyTaskDialogBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup records its id first, so a break leaves id naming the view
        // that was not found.
        missingId: {
            id = R.id.close;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.ok;
            // titleText is looked up by R.id.ok.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_exp_r;
            // confirmText is looked up by R.id.tv_exp_r.
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyTaskDialogBinding((ConstraintLayout) rootView, closeIcon,
                    titleText, confirmText);
        }
        // For example, if close is present but ok is absent, the message names ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
