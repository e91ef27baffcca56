package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

}
