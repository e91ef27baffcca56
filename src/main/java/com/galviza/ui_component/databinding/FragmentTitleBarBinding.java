package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the title bar root, icon and title as final fields fixed at construction; getRoot returns
 * the ConstraintLayout, so callers attach that, not either child.
 */
public final class FragmentTitleBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public FragmentTitleBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
