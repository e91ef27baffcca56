package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentRecommendUserBinding implements ViewBinding {
    @NonNull
    public final ProgressButton followButton;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView userList;

    /**
     * btnFollowAll is stored as followButton and rvUser as userList. Use the field names when
     * reading them back.
     */
    public FragmentRecommendUserBinding(@NonNull FrameLayout rootView,
                                        @NonNull ProgressButton btnFollowAll, @NonNull RecyclerView rvUser) {
        this.root = rootView;
        this.followButton = btnFollowAll;
        this.userList = rvUser;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
