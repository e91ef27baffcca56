package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * userList and refreshLayout are separate fields; this class does not link the refresh gesture to
 * reloading the list.
 */
public final class FragmentFamilyUserListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public FragmentFamilyUserListBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView userList, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.userList = userList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root, not the SwipeRefreshLayout.
        return rootLayout;
    }

}
