package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Uses the androidx SwipeRefreshLayout, not SmartRefreshLayout, so refresh listeners and
 * setRefreshing calls must use that class's API.
 */
public final class FragmentRoomForbiddenListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView forbiddenList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentRoomForbiddenListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView forbiddenList, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.forbiddenList = forbiddenList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
