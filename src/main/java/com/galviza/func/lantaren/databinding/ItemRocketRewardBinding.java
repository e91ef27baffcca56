/*
 * Binds a ConstraintLayout root with two ImageViews and one TextView. inflate turns the layout
 * into views and hands the root to bind, which looks up iv_reward, iv_reward_bg and tv_reward and
 * builds the binding only when all three exist.
 */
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
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_rocket_reward.xml.
 */
public final class ItemRocketRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final ImageView ivRewardBg;

    @NonNull
    public final TextView tvReward;

    /**
     * Private; bind creates every instance once all three children are non-null.
     */
    private ItemRocketRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReward, @NonNull ImageView ivRewardBg, @NonNull TextView tvReward) {
        this.rootView = rootView;
        this.ivReward = ivReward;
        this.ivRewardBg = ivRewardBg;
        this.tvReward = tvReward;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRocketRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRocketRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rocket_reward, parent, false);
        if (attachToParent) {
            // Runs only with a true flag, and then parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRocketRewardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it names the view that was missing:
        // if only iv_reward_bg is absent, the second check breaks with id equal to
        // R.id.iv_reward_bg.
        missingId: {
            id = R.id.iv_reward;
            ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.iv_reward_bg;
            ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardBg == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            return new ItemRocketRewardBinding((ConstraintLayout) rootView, ivReward, ivRewardBg, tvReward);
        }
        // The label and this String share the name missingId, which Java allows because labels
        // live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
