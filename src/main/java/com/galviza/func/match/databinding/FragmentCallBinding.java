package com.galviza.func.match.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * ageInfo is a nested binding, not a view, and getRoot returns the ConstraintLayout.
 */
public final class FragmentCallBinding implements ViewBinding {

    @NonNull
    public final UserItemAgeCommonBinding ageInfo;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView hangUpButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments arrive as root, avatar, hang-up button, price text and age info. This order
     * differs from the field declaration order.
     */
    public FragmentCallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull UserItemAgeCommonBinding userItemAgeCommonBinding) {
        this.rootView = constraintLayout;
        this.avatar = circleImageView;
        this.hangUpButton = appCompatImageView;
        this.priceText = textView;
        this.ageInfo = userItemAgeCommonBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
