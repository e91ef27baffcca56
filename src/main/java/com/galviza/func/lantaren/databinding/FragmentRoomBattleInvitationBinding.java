package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the invitation list. emptyLayout, inviteList and refreshLayout are independent
 * fields, and nothing here switches the empty state; the caller toggles it.
 */
public final class FragmentRoomBattleInvitationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView inviteList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentRoomBattleInvitationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout emptyLayout, @NonNull RecyclerView inviteList,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.inviteList = inviteList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
