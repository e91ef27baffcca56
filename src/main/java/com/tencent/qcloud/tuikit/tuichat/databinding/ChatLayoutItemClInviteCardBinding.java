/*
 * Binds a small card layout with a ConstraintLayout root to two CircleImageView avatars, a gift
 * image view and a title text view. It follows the same path as the other bindings: inflate,
 * optionally attach, then bind. bind looks up all four ids in order, and if any is absent it
 * throws with the name of the first missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class ChatLayoutItemClInviteCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView cpAvatar;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final CircleImageView myAvatar;

    @NonNull
    public final TextView tvTitle;

    private ChatLayoutItemClInviteCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView cpAvatar, @NonNull AppCompatImageView ivGift,
            @NonNull CircleImageView myAvatar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cpAvatar = cpAvatar;
        this.ivGift = ivGift;
        this.myAvatar = myAvatar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatLayoutItemClInviteCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutItemClInviteCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the card's own root; with attachToParent true
        // the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.chat_layout_item_cl_invite_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatLayoutItemClInviteCardBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // id tracks the lookup in progress, so a break leaves it naming the first view that was
        // not found, for example R.id.my_avatar when only the avatar at cp_avatar exists.
        missingId: {
            id = R.id.cp_avatar;
            CircleImageView cpAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cpAvatar == null) {
                break missingId;
            }

            // R.id.iv_gift is also used by the input bar layout, but each binding searches only
            // under its own rootView, so the two do not clash.
            id = R.id.iv_gift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.my_avatar;
            CircleImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
            if (myAvatar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the card root to be a ConstraintLayout.
            return new ChatLayoutItemClInviteCardBinding((ConstraintLayout) rootView, cpAvatar,
                    ivGift, myAvatar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
