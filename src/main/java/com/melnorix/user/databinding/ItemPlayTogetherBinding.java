package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Only constructed directly, so the caller supplies every view already found.
 */
public final class ItemPlayTogetherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final SvgaView imageEffect;

    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final TextView tvContent;

    /**
     * Argument order is firstImage, secondImage, imageEffect, avatar, name, tvContent; the two
     * images and the two TextViews share types, so swaps compile silently.
     */
    public ItemPlayTogetherBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull SvgaView imageEffect, @NonNull CircleImageView avatar,
            @NonNull TextView name, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.firstImage = firstImage;
        this.imageEffect = imageEffect;
        this.name = name;
        this.secondImage = secondImage;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
