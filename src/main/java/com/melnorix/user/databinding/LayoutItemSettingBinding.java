package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Settings row binding: a ConstraintLayout root with a leading icon, a trailing arrow, and title,
 * subtitle and value texts.
 */
public final class LayoutItemSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Fields are taken from the arguments by name, not by position. iconImage is the fourth
     * argument, after the group and the switch image.
     */
    public LayoutItemSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group extraGroup, @NonNull AppCompatImageView switchImage,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView arrowImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
