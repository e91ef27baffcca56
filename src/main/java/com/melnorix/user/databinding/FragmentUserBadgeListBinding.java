package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

/**
 * Exposes the badge list, its refresh layout and root.
 */
public final class FragmentUserBadgeListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView badgeList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FixDragLayout root;

    /**
     * rvBadge is stored as badgeList. The parameter order is rootView, list, then refresh layout.
     */
    public FragmentUserBadgeListBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView rvBadge,
                                        @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = rootView;
        this.badgeList = rvBadge;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
