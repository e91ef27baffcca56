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
 * Has no inflate or bind; an instance only exists once a caller passes every view to the
 * constructor.
 */
public final class ItemFamilyEnterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleImageView ivFamilyLogo;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final ConstraintLayout llContentLeft;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final CustomTagView tvFamilyRole;

    @NonNull
    public final CustomTagView tvWelcome;

    /**
     * llContent and llContentLeft share a type, so swapping them at a call site compiles and binds
     * the wrong views; ivFamilyLogo comes after both.
     */
    public ItemFamilyEnterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout llContent,
            @NonNull ConstraintLayout llContentLeft, @NonNull CircleImageView ivFamilyLogo, @NonNull TextView tvContent,
            @NonNull TextView tvFamilyName, @NonNull CustomTagView tvFamilyRole, @NonNull CustomTagView tvWelcome) {
        this.rootView = rootView;
        this.ivFamilyLogo = ivFamilyLogo;
        this.llContent = llContent;
        this.llContentLeft = llContentLeft;
        this.tvContent = tvContent;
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
