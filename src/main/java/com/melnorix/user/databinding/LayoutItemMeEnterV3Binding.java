/*
 * Binds the layout_item_me_enter_v3 layout. inflate creates the tree from that resource and hands
 * the root to bind. bind looks up iv_icon, tv_title and v_red in that order and builds the binding
 * only when all three exist; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.melnorix.user.databinding;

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

import com.soldaren.melnorix.R;

/**
 * Variant of the entry item whose title field is named tvTitle. Like LayoutItemMeEnterBinding,
 * it holds an icon, a title and a red view under a ConstraintLayout root.
 */
public final class LayoutItemMeEnterV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vRed;

    public LayoutItemMeEnterV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull View vRed) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.vRed = vRed;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent may be null only if attachToParent is false, because the addView below needs it.
     */
    @NonNull
    public static LayoutItemMeEnterV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. A given parent only supplies layout params, and attaching is
        // done by hand, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.layout_item_me_enter_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMeEnterV3Binding bind(@NonNull View rootView) {
        // Updated before every lookup. A break leaves it on the failing id, for example R.id.v_red
        // when only the red view is missing.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_red;
            View vRed = ViewBindings.findChildViewById(rootView, id);
            if (vRed == null) {
                break missingId;
            }

            // Throws a ClassCastException unless the root is a ConstraintLayout.
            return new LayoutItemMeEnterV3Binding((ConstraintLayout) rootView, ivIcon, tvTitle,
                    vRed);
        }
        // Builds the message from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
