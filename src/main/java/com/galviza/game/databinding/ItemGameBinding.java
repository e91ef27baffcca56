package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Row views under a ConstraintLayout root. iconView is an AppCompatImageView, a subclass of
 * ImageView, while imageView is a plain ImageView.
 */
public final class ItemGameBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments go root, icon, image, title.
     */
    public ItemGameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.iconView = appCompatImageView;
        this.imageView = imageView;
        this.titleView = textView;
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ItemGameBinding((ConstraintLayout) rootView, iconView, imageView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
