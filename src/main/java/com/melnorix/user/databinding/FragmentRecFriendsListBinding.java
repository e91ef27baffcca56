package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Exposes the friend list and its root. getRoot returns the ConstraintLayout passed as rootView.
 */
public final class FragmentRecFriendsListBinding implements ViewBinding {
    @NonNull
    public final SweetRefreshRecyclerView friendList;

    @NonNull
    public final ConstraintLayout root;

    public FragmentRecFriendsListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull SweetRefreshRecyclerView friendList) {
        this.root = rootView;
        this.friendList = friendList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
