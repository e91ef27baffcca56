package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Game list row holding arrow and image icons, a title and a divider under a ConstraintLayout
 * root.
 */
public final class LayoutItemGameCenterGameListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIv;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * imageView3 comes before divider here, unlike the field order. divider accepts any View, so
     * only the image slot is type-checked.
     */
    public LayoutItemGameCenterGameListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowIv, @NonNull AppCompatImageView imageView3,
            @NonNull View divider, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.divider = divider;
        this.imageView3 = imageView3;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
