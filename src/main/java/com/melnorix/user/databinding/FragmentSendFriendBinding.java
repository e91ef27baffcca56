package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.FixDragLayout;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentSendFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendFriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.friend_list;
            RecyclerView friendList = ViewBindings.findChildViewById(rootView, id);
            if (friendList == null) {
                break missingId;
            }

            id = R.id.friend_refresh;
            SwipeRefreshLayout friendRefresh = ViewBindings.findChildViewById(rootView, id);
            if (friendRefresh == null) {
                break missingId;
            }

            id = R.id.request_refresh;
            SwipeRefreshLayout requestRefresh = ViewBindings.findChildViewById(rootView, id);
            if (requestRefresh == null) {
                break missingId;
            }

            id = R.id.request_list;
            RecyclerView requestList = ViewBindings.findChildViewById(rootView, id);
            if (requestList == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new FragmentSendFriendBinding((FixDragLayout) rootView, friendList, requestList,
                    divider, friendRefresh, requestRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
