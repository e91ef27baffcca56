/*
 * Holds a ConstraintLayout root with two image views and three AppCompatTextViews, all supplied
 * through the constructor and stored unchanged; getRoot returns that root.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutItemGiftsColBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final ShapeableImageView ivTitledHeader;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final AppCompatTextView tvTitledDes;

    /**
     * Each argument goes to the field of the same name. tvName, tvNum and tvTitledDes share one
     * type, so passing them in another order still compiles and binds the wrong views.
     */
    public LayoutItemGiftsColBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivGift, @NonNull ShapeableImageView ivTitledHeader,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum,
            @NonNull AppCompatTextView tvTitledDes) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.ivTitledHeader = ivTitledHeader;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvTitledDes = tvTitledDes;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
