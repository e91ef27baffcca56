package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentRoomForbiddenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomForbiddenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_forbidden_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomForbiddenListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.forbidden_list;
            RecyclerView forbiddenList = ViewBindings.findChildViewById(rootView, id);
            if (forbiddenList == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentRoomForbiddenListBinding((LinearLayout) rootView, forbiddenList,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
