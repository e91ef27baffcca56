/*
 * Pairs a ConstraintLayout root with two circular images and a text, all found by bind under an
 * already inflated view; there is no inflate method, so the view must be created elsewhere first.
 */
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
 * Mini card holding two circular avatars, ivLeft and ivRight, and a name text in a
 * ConstraintLayout root.
 */
public final class LayoutMiniCardCpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivLeft;

    @NonNull
    public final CircleImageView ivRight;

    @NonNull
    public final TextView tvLv;

    public LayoutMiniCardCpBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivLeft, @NonNull CircleImageView ivRight,
            @NonNull TextView tvLv) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvLv = tvLv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMiniCardCpBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched as iv_left, iv_right, tv_lv, with id updated before each search;
        // if iv_left is found and iv_right is not, the break leaves id at R.id.iv_right and tv_lv
        // is never searched.
        missingId: {
            id = R.id.iv_left;
            CircleImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            CircleImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_lv;
            TextView tvLv = ViewBindings.findChildViewById(rootView, id);
            if (tvLv == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new LayoutMiniCardCpBinding((ConstraintLayout) rootView, ivLeft, ivRight,
                    tvLv);
        }
        // The int id is turned into its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
