package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Holds the views of a layout under a ConstraintLayout root: an avatar, two image views and one
 * text view.
 */
public final class LayoutFloatCallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView andiAction;

    @NonNull
    public final TextView textView2;

    /**
     * The fields keep the views passed in, and getRoot always returns this ConstraintLayout.
     */
    public LayoutFloatCallBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView andiAction, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.andiAction = andiAction;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
