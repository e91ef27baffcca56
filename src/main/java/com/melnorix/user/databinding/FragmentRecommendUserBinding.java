/*
 * Binds fragment_recommend_user, a FrameLayout root holding a ProgressButton and a RecyclerView.
 * bind finds btn_next and list and passes them into the constructor slots named btnFollowAll and
 * rvUser.
 */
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
    /**
     * Holds the ProgressButton found under id btn_next.
     */
    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * btnFollowAll is stored as btnNext and rvUser as list. Use the field names when
     * reading them back.
     */
    public FragmentRecommendUserBinding(@NonNull FrameLayout rootView,
                                        @NonNull ProgressButton btnFollowAll, @NonNull RecyclerView rvUser) {
        this.root = rootView;
        this.btnNext = btnFollowAll;
        this.list = rvUser;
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
        // parent supplies layout params only, and addView below attaches the view when asked.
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
            // The button is checked before the list, so if both are absent the error names
            // btn_next.
            id = R.id.btn_next;
            ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The two children have different types, so swapping these arguments does not compile.
            return new FragmentRecommendUserBinding((FrameLayout) rootView, btnNext, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
