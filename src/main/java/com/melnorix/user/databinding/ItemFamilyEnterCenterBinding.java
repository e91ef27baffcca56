package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Same views as ItemFamilyEnterBinding minus tvContent; like it, instances come only from the
 * constructor.
 */
public final class ItemFamilyEnterCenterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleImageView ivFamilyLogo;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final ConstraintLayout llContentLeft;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final CustomTagView tvFamilyRole;

    @NonNull
    public final CustomTagView tvWelcome;

    /**
     * llContent and llContentLeft, and tvFamilyRole and tvWelcome, share types, so a swapped
     * argument compiles and binds the wrong view.
     */
    public ItemFamilyEnterCenterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout llContent,
            @NonNull ConstraintLayout llContentLeft, @NonNull CircleImageView ivFamilyLogo,
            @NonNull TextView tvFamilyName, @NonNull CustomTagView tvFamilyRole, @NonNull CustomTagView tvWelcome) {
        this.rootView = rootView;
        this.ivFamilyLogo = ivFamilyLogo;
        this.llContent = llContent;
        this.llContentLeft = llContentLeft;
        this.tvFamilyName = tvFamilyName;
        this.tvFamilyRole = tvFamilyRole;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
