package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * edtName is an image view, not a text field.
 */
public final class ActivityMessageSettingsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView edtName;

    @NonNull
    public final FrameLayout iconEdit;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * Parameter order differs from field order: the second argument becomes iconEdit and the third
     * becomes edtName.
     */
    public ActivityMessageSettingsBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2) {
        this.rootView = frameLayout;
        this.edtName = appCompatImageView;
        this.iconEdit = frameLayout2;
        this.ivIcon = appCompatImageView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
