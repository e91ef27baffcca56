package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Barrage item holding an avatar, a rocket image, and name and tag texts under a ConstraintLayout
 * root.
 */
public final class LayoutItemBarrageRocketBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView iconAvatar;

    @NonNull
    public final ImageView ivRocket;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    public LayoutItemBarrageRocketBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView iconAvatar, @NonNull ImageView ivRocket,
            @NonNull TextView tvName, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.iconAvatar = iconAvatar;
        this.ivRocket = ivRocket;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
