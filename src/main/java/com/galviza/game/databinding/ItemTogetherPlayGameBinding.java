package com.galviza.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Same child views as ItemGameBinding, but the root is a MaterialCardView, so getRoot returns a
 * card rather than a ConstraintLayout.
 */
public final class ItemTogetherPlayGameBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextView titleView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments go card root, icon, image, title; it only assigns.
     */
    public ItemTogetherPlayGameBinding(@NonNull MaterialCardView materialCardView, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = materialCardView;
        this.iconView = appCompatImageView;
        this.imageView = imageView;
        this.titleView = textView;
    }
}
