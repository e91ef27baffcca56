package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Holds a ConstraintLayout row with two avatars, a title, a subtitle and a divider; there is no
 * bind here, so the caller passes every reference.
 */
public final class LayoutItemRewardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout itemContainer;
    @NonNull
    public final CircleImageView ivAvatar1;
    @NonNull
    public final CircleImageView ivAvatar2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final View divider;

    /**
     * Values are stored as given, with no runtime null check.
     */
    public LayoutItemRewardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout itemContainer,
            @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
            @NonNull TextView tvTitle,
            @NonNull TextView tvSubtitle, @NonNull View divider) {
        this.rootLayout = rootView;
        this.itemContainer = itemContainer;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
