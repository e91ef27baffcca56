/*
 * Binds R.layout.fragment_room_info_dialog: a LinearLayout root with a CustomTabLayout, a
 * CircleImageView, two AppCompatImageViews, two TextViews and a ViewPager2. inflate creates the
 * root detached, attaches it when asked and passes it to bind. bind resolves the seven ids in
 * field order and constructs the binding only when all of them exist; otherwise it throws for the
 * first one missing. Nothing here sets any text, image or page.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Binding for the room info dialog. ctl and vp2 are separate fields, and nothing here
 * links the tabs to the pages; that wiring is left to the caller.
 */
public final class FragmentRoomInfoDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTabLayout ctl;

    @NonNull
    public final CircleImageView ivAnchorHead;

    @NonNull
    public final AppCompatImageView ivClean;

    @NonNull
    public final AppCompatImageView ivInform;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * ivClean and ivInform share a type, as do tvRoomId and tvRoomName, so argument order alone
     * keeps them apart.
     */
    public FragmentRoomInfoDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTabLayout ctl, @NonNull CircleImageView ivAnchorHead,
            @NonNull AppCompatImageView ivClean, @NonNull AppCompatImageView ivInform,
            @NonNull TextView tvRoomId, @NonNull TextView tvRoomName, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.ivAnchorHead = ivAnchorHead;
        this.ivClean = ivClean;
        this.ivInform = ivInform;
        this.tvRoomId = tvRoomId;
        this.tvRoomName = tvRoomName;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the root is added only by the explicit addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_room_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomInfoDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ctl is checked first, so a layout that lacks both ctl and vp2 reports ctl. vp2 is
            // looked up last and is reached only when the other six are present.
            id = R.id.ctl;
            CustomTabLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.iv_anchor_head;
            CircleImageView ivAnchorHead = ViewBindings.findChildViewById(rootView, id);
            if (ivAnchorHead == null) {
                break missingId;
            }

            // iv_clean is the same id name that FragmentRoomBattleInvitationSearchBinding
            // resolves; each binding searches only under its own root.
            id = R.id.iv_clean;
            AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.iv_inform;
            AppCompatImageView ivInform = ViewBindings.findChildViewById(rootView, id);
            if (ivInform == null) {
                break missingId;
            }

            id = R.id.tv_room_id;
            TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomId == null) {
                break missingId;
            }

            // Worked case: if tv_room_id is present but tv_room_name is absent, the block breaks
            // here with id set to R.id.tv_room_name, and vp2 is never searched.
            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the arguments follow the constructor's field order.
            return new FragmentRoomInfoDialogBinding((LinearLayout) rootView, ctl,
                    ivAnchorHead, ivClean, ivInform, tvRoomId, tvRoomName, vp2);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
