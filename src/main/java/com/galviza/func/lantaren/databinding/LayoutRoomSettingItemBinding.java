package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Settings row binding whose field names differ from the parameter names they are filled from.
 */
public final class LayoutRoomSettingItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView itemVal;

    /**
     * The arguments map as follows: ivIcon to avatar, ivTag to icon, tvTitle to itemTitle,
     * tvTitle2 to secondTitle and tvValue2 to itemVal.
     */
    public LayoutRoomSettingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivEdit,
            @NonNull CircleImageView ivIcon, @NonNull AppCompatImageView ivTag,
            @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvValue,
            @NonNull TextView tvValue2) {
        this.rootView = rootView;
        this.avatar = ivIcon;
        this.icon = ivTag;
        this.itemTitle = tvTitle;
        this.secondTitle = tvTitle2;
        this.itemVal = tvValue2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
