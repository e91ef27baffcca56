package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static LayoutItemBarrageRocketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_barrage_rocket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemBarrageRocketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_avatar;
            CircleImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
            if (iconAvatar == null) {
                break missingId;
            }

            id = R.id.iv_rocket;
            ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
            if (ivRocket == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            return new LayoutItemBarrageRocketBinding((ConstraintLayout) rootView, iconAvatar,
                    ivRocket, tvName, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
