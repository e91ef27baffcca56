package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The six item fields are nested bindings, not views, so their views are reached through each item
 * binding rather than directly from this class.
 */
public final class FragmentRocketRewardDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RocketRewardDialogItemBinding firstItem;

    @NonNull
    public final RocketRewardDialogItemBinding secondItem;

    @NonNull
    public final RocketRewardDialogItemBinding thirdItem;

    @NonNull
    public final RocketRewardDialogItemBinding fourthItem;

    @NonNull
    public final RocketRewardDialogItemBinding fifthItem;

    @NonNull
    public final RocketRewardDialogItemBinding sixthItem;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final TextView textView;

    /**
     * The six item bindings share one type, so the compiler cannot catch them passed out of order;
     * position in this call alone decides which item each field names.
     */
    public FragmentRocketRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RocketRewardDialogItemBinding firstItem, @NonNull RocketRewardDialogItemBinding secondItem, @NonNull RocketRewardDialogItemBinding thirdItem, @NonNull RocketRewardDialogItemBinding fourthItem, @NonNull RocketRewardDialogItemBinding fifthItem, @NonNull RocketRewardDialogItemBinding sixthItem, @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

    /**
     * Returns rootView, never contentLayout, even though both are ConstraintLayouts.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
