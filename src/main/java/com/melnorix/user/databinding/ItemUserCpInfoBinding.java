package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * Only constructed directly; llProgress is a nested binding, so its views are reached through it,
 * not through rootView.
 */
public final class ItemUserCpInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EffectsHeaderView ivHeader;

    @NonNull
    public final ItemUserProfileCpProgressBinding llProgress;

    @NonNull
    public final ConstraintLayout rlAvatar;

    @NonNull
    public final ImageView tagIv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLeftDay;

    @NonNull
    public final TextView tvRank;

    /**
     * Argument order is rlAvatar, tagIv, ivHeader, llProgress, then the three TextViews, which
     * share a type and can be swapped without a compile error.
     */
    public ItemUserCpInfoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rlAvatar,
            @NonNull ImageView tagIv, @NonNull EffectsHeaderView ivHeader,
            @NonNull ItemUserProfileCpProgressBinding llProgress, @NonNull TextView tvContent,
            @NonNull TextView tvLeftDay, @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.llProgress = llProgress;
        this.rlAvatar = rlAvatar;
        this.tagIv = tagIv;
        this.tvContent = tvContent;
        this.tvLeftDay = tvLeftDay;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
