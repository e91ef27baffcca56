package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Gift column item: a ConstraintLayout root with an icon, a ShapeableImageView for the gift
 * picture, and name, price and count texts.
 */
public final class LayoutItemGiftsColBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ShapeableImageView giftImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Every argument is stored unchanged as a public final field, so the references cannot be
     * reassigned after construction.
     */
    public LayoutItemGiftsColBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull ShapeableImageView giftImage,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.giftImage = giftImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
