package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static LayoutMiniCardCpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_p1;
            CircleImageView avatarP1 = ViewBindings.findChildViewById(rootView, id);
            if (avatarP1 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new LayoutMiniCardCpBinding((ConstraintLayout) rootView, avatar, avatarP1,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
