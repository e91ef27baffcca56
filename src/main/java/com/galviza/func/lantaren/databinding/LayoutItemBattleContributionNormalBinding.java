package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.soldaren.melnorix.R;

/**
 * Contribution row holding an avatar, rank, name and ticket texts, plus a nested binding for the
 * mark views.
 */
public final class LayoutItemBattleContributionNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * This field is a nested ViewBinding rather than a View, so its child views are reached
     * through it.
     */
    @NonNull
    public final AutoItemMarkAllBinding markAll;

    @NonNull
    public final AppCompatTextView rankTv;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvTicket;

    /**
     * The arguments are stored as given, and the nested markAll binding is kept by reference.
     */
    public LayoutItemBattleContributionNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView avatar, @NonNull AutoItemMarkAllBinding markAll,
            @NonNull AppCompatTextView rankTv, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvTicket) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.markAll = markAll;
        this.rankTv = rankTv;
        this.tvName = tvName;
        this.tvTicket = tvTicket;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemBattleContributionNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_battle_contribution_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemBattleContributionNormalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.mark_all;
            View markAll = ViewBindings.findChildViewById(rootView, id);
            if (markAll == null) {
                break missingId;
            }
            AutoItemMarkAllBinding binding_markAll = AutoItemMarkAllBinding.bind(markAll);

            id = R.id.rank_tv;
            AppCompatTextView rankTv = ViewBindings.findChildViewById(rootView, id);
            if (rankTv == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ticket;
            AppCompatTextView tvTicket = ViewBindings.findChildViewById(rootView, id);
            if (tvTicket == null) {
                break missingId;
            }

            return new LayoutItemBattleContributionNormalBinding((ConstraintLayout) rootView,
                    avatar, binding_markAll, rankTv, tvName, tvTicket);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
