package com.galviza.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row views under a ConstraintLayout root. iconView is an AppCompatImageView, a subclass of
 * ImageView, while imageView is a plain ImageView.
 */
public final class ItemGameBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments go root, icon, image, title.
     */
    public ItemGameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.iconView = appCompatImageView;
        this.imageView = imageView;
        this.titleView = textView;
    }
}
