/*
 * Binds the dialog_new_tag_user_guide layout to typed fields: a close image, two circular avatar
 * images, an SvgaView and three text views under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind. bind resolves the seven views in constructor order and
 * throws NullPointerException naming the first missing id.
 */
package com.galviza.audiolive.databinding;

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

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Instances come from bind, or from the constructor with views the caller has already found.
 */
public final class DialogNewTagUserGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final CircleImageView ivFindfriendsHead1;

    @NonNull
    public final CircleImageView ivFindfriendsHead2;

    @NonNull
    public final SvgaView svMatch;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow bind's lookup order; each view is stored as given, with no check.
     */
    public DialogNewTagUserGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull CircleImageView ivFindfriendsHead1,
            @NonNull CircleImageView ivFindfriendsHead2, @NonNull SvgaView svMatch,
            @NonNull TextView tvDesc, @NonNull TextView tvJoin,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivFindfriendsHead1 = ivFindfriendsHead1;
        this.ivFindfriendsHead2 = ivFindfriendsHead2;
        this.svMatch = svMatch;
        this.tvDesc = tvDesc;
        this.tvJoin = tvJoin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent and no attach.
     */
    @NonNull
    public static DialogNewTagUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the layout root for bind. A true
     * attachToParent adds it afterwards and then needs a non-null parent.
     */
    @NonNull
    public static DialogNewTagUserGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_tag_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewTagUserGuideBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup sets id first, so a break leaves the failing id for the
        // message below. Success returns from inside the block.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Typed as CircleImageView, so the view with this id must be that class or the
            // assignment fails with ClassCastException.
            id = R.id.iv_findfriends_head1;
            CircleImageView ivFindfriendsHead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFindfriendsHead1 == null) {
                break missingId;
            }

            id = R.id.iv_findfriends_head2;
            CircleImageView ivFindfriendsHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFindfriendsHead2 == null) {
                break missingId;
            }

            id = R.id.sv_match;
            SvgaView svMatch = ViewBindings.findChildViewById(rootView, id);
            if (svMatch == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout
            // for the cast.
            return new DialogNewTagUserGuideBinding((ConstraintLayout) rootView, ivClose,
                    ivFindfriendsHead1, ivFindfriendsHead2, svMatch, tvDesc,
                    tvJoin, tvTitle);
        }
        // For example, a missing sv_match gives a message ending in id/sv_match.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
