package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Room type row holding a FrameLayout, an avatar, and name and description texts in a
 * ConstraintLayout root.
 */
public final class LayoutRoomTypeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CircleImageView iconAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView typeDes;

    /**
     * flType is stored as frameLayout. tvName and typeDes share the TextView type, so the compiler
     * does not check their order.
     */
    public LayoutRoomTypeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flType, @NonNull CircleImageView iconAvatar,
            @NonNull TextView tvName, @NonNull TextView typeDes) {
        this.rootView = rootView;
        this.frameLayout = flType;
        this.iconAvatar = iconAvatar;
        this.tvName = tvName;
        this.typeDes = typeDes;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
