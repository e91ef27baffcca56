package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recommend_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.follow_button;
            ProgressButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.user_list;
            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            return new FragmentRecommendUserBinding((FrameLayout) rootView, followButton, userList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
