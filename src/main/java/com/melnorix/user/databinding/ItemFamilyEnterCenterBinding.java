/*
 * Gives typed access to the views of the item_family_enter_center layout: a FrameLayout root with
 * a CircleImageView header, the cl_join and cl_un_join ConstraintLayouts, a name TextView and two
 * CustomTagViews. Each inflate path hands the new root to bind. bind finds the six children in a
 * fixed order and builds the instance, or throws a NullPointerException naming the first missing
 * one.
 */
package com.melnorix.user.databinding;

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

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemFamilyEnterCenterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleImageView ivHeader;

    @NonNull
    public final ConstraintLayout clJoin;

    @NonNull
    public final ConstraintLayout clUnJoin;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final CustomTagView tvTag1;

    @NonNull
    public final CustomTagView tvTagLevel;

    /**
     * clJoin and clUnJoin, and tvTag1 and tvTagLevel, share types, so a swapped
     * argument compiles and binds the wrong view.
     */
    public ItemFamilyEnterCenterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clJoin,
            @NonNull ConstraintLayout clUnJoin, @NonNull CircleImageView ivHeader,
            @NonNull TextView tvName, @NonNull CustomTagView tvTag1, @NonNull CustomTagView tvTagLevel) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.clJoin = clJoin;
        this.clUnJoin = clUnJoin;
        this.tvName = tvName;
        this.tvTag1 = tvTag1;
        this.tvTagLevel = tvTagLevel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyEnterCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ItemFamilyEnterCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind casts to
        // FrameLayout.
        View root = inflater.inflate(R.layout.item_family_enter_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyEnterCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_header;
            CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.cl_join;
            ConstraintLayout clJoin = ViewBindings.findChildViewById(rootView, id);
            if (clJoin == null) {
                break missingId;
            }

            id = R.id.cl_un_join;
            ConstraintLayout clUnJoin = ViewBindings.findChildViewById(rootView, id);
            if (clUnJoin == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            CustomTagView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag_level;
            CustomTagView tvTagLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvTagLevel == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; arguments follow the constructor's order, with
            // clJoin and clUnJoin ahead of ivHeader.
            return new ItemFamilyEnterCenterBinding((FrameLayout) rootView, clJoin,
                    clUnJoin, ivHeader, tvName, tvTag1, tvTagLevel);
        }
        // Reached only by a break, so id is the resource that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
