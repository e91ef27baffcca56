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

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ItemUserCpInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_cp_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCpInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_header;
            EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            View llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }
            ItemUserProfileCpProgressBinding binding_llProgress = ItemUserProfileCpProgressBinding.bind(llProgress);

            id = R.id.rl_avatar;
            ConstraintLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.tag_iv;
            ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
            if (tagIv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_left_day;
            TextView tvLeftDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftDay == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            return new ItemUserCpInfoBinding((FrameLayout) rootView, rlAvatar, tagIv, ivHeader,
                    binding_llProgress, tvContent, tvLeftDay, tvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
