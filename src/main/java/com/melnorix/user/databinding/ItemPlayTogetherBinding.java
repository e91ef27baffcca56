package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ItemPlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_play_together, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayTogetherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.first_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.image_effect;
            SvgaView imageEffect = ViewBindings.findChildViewById(rootView, id);
            if (imageEffect == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemPlayTogetherBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    imageEffect, avatar, name, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
