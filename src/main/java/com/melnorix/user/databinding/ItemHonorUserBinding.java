/*
 * Gives typed access to the views of the item_honor_user layout: a ConstraintLayout root with a
 * divider, name and rank texts, two MultiGradientTextViews and a CircleImageView avatar. The
 * two-argument inflate does its own lookups and never attaches, while the three-argument inflate
 * can attach and delegates to bind. Both paths require the same eight children in the same order,
 * including honor_star and tv_name_layout, which the binding does not keep. Both throw a
 * NullPointerException naming the first child they cannot find.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.MultiGradientTextView;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemHonorUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * divider is kept as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final MultiGradientTextView tvRankDes;

    @NonNull
    public final MultiGradientTextView tvStarNum;

    @NonNull
    public final CircleImageView userAvatar;

    public ItemHonorUserBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull TextView tvName,
            @NonNull TextView tvRank, @NonNull MultiGradientTextView tvRankDes, @NonNull MultiGradientTextView tvStarNum,
            @NonNull CircleImageView userAvatar) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvRankDes = tvRankDes;
        this.tvStarNum = tvStarNum;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHonorUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches; parent, if given, only supplies layout params, and it may be null.
        View rootView = inflater.inflate(R.layout.item_honor_user, parent, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // honor_star must be present for binding to succeed even though no field stores it; a
            // layout without it fails here with its ID in the message.
            id = R.id.honor_star;
            ImageView honorStar = ViewBindings.findChildViewById(rootView, id);
            if (honorStar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // tv_name_layout is likewise only required to exist; it is checked after tv_name, so a
            // layout missing both reports tv_name.
            id = R.id.tv_name_layout;
            FrameLayout tvNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLayout == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_rank_des;
            MultiGradientTextView tvRankDes = ViewBindings.findChildViewById(rootView, id);
            if (tvRankDes == null) {
                break missingId;
            }

            id = R.id.tv_star_num;
            MultiGradientTextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStarNum == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; honorStar and tvNameLayout are not among
            // the arguments.
            return new ItemHonorUserBinding((ConstraintLayout) rootView, divider, tvName, tvRank, tvRankDes, tvStarNum,
                    userAvatar);
        }
        // The break leaves id at the failing child, so its resource name, in package:type/entry
        // form, completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHonorUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs as
        // its rootView.
        View root = inflater.inflate(R.layout.item_honor_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHonorUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.honor_star;
            ImageView honorStar = ViewBindings.findChildViewById(rootView, id);
            if (honorStar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_layout;
            FrameLayout tvNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLayout == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_rank_des;
            MultiGradientTextView tvRankDes = ViewBindings.findChildViewById(rootView, id);
            if (tvRankDes == null) {
                break missingId;
            }

            id = R.id.tv_star_num;
            MultiGradientTextView tvStarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStarNum == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // Builds the same argument list as the two-argument inflate, so both paths fill the
            // fields the same way for the same root.
            return new ItemHonorUserBinding((ConstraintLayout) rootView, divider, tvName, tvRank,
                    tvRankDes, tvStarNum, userAvatar);
        }
        // The message names only the first absent child; later ones are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
