package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;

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
}
