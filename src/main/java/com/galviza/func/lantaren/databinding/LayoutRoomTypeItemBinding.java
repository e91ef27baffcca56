package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static LayoutRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_room_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRoomTypeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.icon_avatar;
            CircleImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
            if (iconAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.type_des;
            TextView typeDes = ViewBindings.findChildViewById(rootView, id);
            if (typeDes == null) {
                break missingId;
            }

            return new LayoutRoomTypeItemBinding((ConstraintLayout) rootView, frameLayout,
                    iconAvatar, tvName, typeDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
