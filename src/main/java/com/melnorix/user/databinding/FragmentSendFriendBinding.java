package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentSendFriendBinding implements ViewBinding {
    @NonNull
    public final RecyclerView friendList;

    @NonNull
    public final SwipeRefreshLayout friendRefresh;

    @NonNull
    public final SwipeRefreshLayout requestRefresh;

    @NonNull
    public final RecyclerView requestList;

    @NonNull
    public final FixDragLayout root;

    @NonNull
    public final View divider;

    /**
     * Order is friendList, requestList, divider, friendRefresh, requestRefresh. Same-typed pairs
     * compile when swapped, so keep lists and refresh layouts matched.
     */
    public FragmentSendFriendBinding(@NonNull FixDragLayout rootView,
                                     @NonNull RecyclerView friendList,
                                     @NonNull RecyclerView requestList, @NonNull View divider,
                                     @NonNull SwipeRefreshLayout friendRefresh,
                                     @NonNull SwipeRefreshLayout requestRefresh) {
        this.root = rootView;
        this.friendList = friendList;
        this.requestList = requestList;
        this.divider = divider;
        this.friendRefresh = friendRefresh;
        this.requestRefresh = requestRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
