/*
 * Gives typed access to three views under the ConstraintLayout root of
 * R.layout.fragment_room_battle_invitation: a LinearLayout, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the root detached, attaches it on request and passes it to
 * bind. bind finds search_layout, invite_list and refresh_layout in that order and constructs the
 * binding only when all three exist.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldaren.melnorix.R;

/**
 * Binding for the invitation list. searchLayout, inviteList and refreshLayout are independent
 * fields, and nothing here switches the empty state; the caller toggles it.
 */
public final class FragmentRoomBattleInvitationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final RecyclerView inviteList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentRoomBattleInvitationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout searchLayout, @NonNull RecyclerView inviteList,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.inviteList = inviteList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomBattleInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomBattleInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching happens only through the explicit addView
        // below; if attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_room_battle_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomBattleInvitationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If search_layout is absent, the block breaks with id still set to R.id.search_layout
            // and the two later ids are never looked up. So only the first missing view is
            // reported, even when several are absent.
            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.invite_list;
            RecyclerView inviteList = ViewBindings.findChildViewById(rootView, id);
            if (inviteList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; the three children are passed in field order.
            return new FragmentRoomBattleInvitationBinding((ConstraintLayout) rootView, searchLayout,
                    inviteList, refreshLayout);
        }
        // Runs only after a break, since a full match returns above; getResourceName converts the
        // int id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
