/*
 * Gives typed access to an EffectsHeaderView, two ImageViews and a TextView under a
 * ConstraintLayout root. The only factory is bind, so callers inflate the layout themselves and
 * pass its root. bind searches for the four children in field order and builds the instance, or
 * throws a NullPointerException naming the first one missing.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class ItemUserProfileCpAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EffectsHeaderView ivRelationCp;

    @NonNull
    public final ImageView ivRelationCpBubble;

    @NonNull
    public final ImageView ivRelationCpInvite;

    @NonNull
    public final TextView tvRelationCpName;

    /**
     * Stores the arguments unchanged; ivRelationCpBubble and ivRelationCpInvite share a type, so
     * swapping them compiles and binds each field to the other view.
     */
    public ItemUserProfileCpAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull EffectsHeaderView ivRelationCp,
            @NonNull ImageView ivRelationCpBubble, @NonNull ImageView ivRelationCpInvite,
            @NonNull TextView tvRelationCpName) {
        this.rootView = rootView;
        this.ivRelationCp = ivRelationCp;
        this.ivRelationCpBubble = ivRelationCpBubble;
        this.ivRelationCpInvite = ivRelationCpInvite;
        this.tvRelationCpName = tvRelationCpName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserProfileCpAvatarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_relation_cp;
            EffectsHeaderView ivRelationCp = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationCp == null) {
                break missingId;
            }

            id = R.id.iv_relation_cp_bubble;
            ImageView ivRelationCpBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationCpBubble == null) {
                break missingId;
            }

            id = R.id.iv_relation_cp_invite;
            ImageView ivRelationCpInvite = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationCpInvite == null) {
                break missingId;
            }

            id = R.id.tv_relation_cp_name;
            TextView tvRelationCpName = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationCpName == null) {
                break missingId;
            }

            return new ItemUserProfileCpAvatarBinding((ConstraintLayout) rootView, ivRelationCp, ivRelationCpBubble,
                    ivRelationCpInvite, tvRelationCpName);
        }
        // Only reached through a break, with id at the failing child; e.g. a root without
        // iv_relation_cp_invite gives a message ending in id/iv_relation_cp_invite.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
