package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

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

}
