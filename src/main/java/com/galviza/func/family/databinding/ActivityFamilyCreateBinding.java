package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Final view references for one inflated layout, assigned once in the constructor and never
 * reassigned.
 */
public final class ActivityFamilyCreateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;

    public ActivityFamilyCreateBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull View divider, @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the outer ConstraintLayout passed first to the constructor, not
        // contentLayout.
        return rootLayout;
    }

    @NonNull
    public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_family_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyCreateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new ActivityFamilyCreateBinding((ConstraintLayout) rootView, imageView, divider,
                    titleText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
