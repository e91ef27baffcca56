package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

    @NonNull
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.extra_group;
            Group extraGroup = ViewBindings.findChildViewById(rootView, id);
            if (extraGroup == null) {
                break missingId;
            }

            id = R.id.switch_image;
            AppCompatImageView switchImage = ViewBindings.findChildViewById(rootView, id);
            if (switchImage == null) {
                break missingId;
            }

            id = R.id.value_text_view;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            return new LayoutItemSettingBinding((ConstraintLayout) rootView, extraGroup,
                    switchImage, iconImage, arrowImage, titleText, subtitleText, valueText,
                    valueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
