package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Mini card holding two circular avatars, avatar and avatarP1, and a name text in a
 * ConstraintLayout root.
 */
public final class LayoutMiniCardCpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final CircleImageView avatarP1;

    @NonNull
    public final TextView tvName;

    /**
     * Both avatars have the same type, so a swapped pair still compiles and binds the wrong way
     * round.
     */
    public LayoutMiniCardCpBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatar, @NonNull CircleImageView avatarP1,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarP1 = avatarP1;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
