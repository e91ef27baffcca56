package com.galviza.func.lantaren.databinding;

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

/**
 * The root is a FixDragLayout. getRoot() returns that same object typed as View, so calling
 * FixDragLayout methods on it needs a cast or the rootView field.
 */
public final class FragmentRoomListBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootView;

    @NonNull
    public final RecyclerView roomList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentRoomListBinding(@NonNull FixDragLayout rootView,
            @NonNull RecyclerView roomList, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.roomList = roomList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.room_list;
            RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
            if (roomList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentRoomListBinding((FixDragLayout) rootView, roomList, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
