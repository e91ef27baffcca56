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

    @NonNull
    public static FragmentUserBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserBadgeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_badge_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBadgeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.badge_list;
            RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
            if (badgeList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentUserBadgeListBinding((FixDragLayout) rootView, badgeList,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
