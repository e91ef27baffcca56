/*
 * Binds fragment_user_badge_list, a FixDragLayout root with a RecyclerView under recycle_view and
 * a SwipeRefreshLayout under swipe_refresh. Both inflate overloads lead to bind, which checks the
 * two children in order and throws with the resource name of the first id not found.
 */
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

public final class FragmentUserBadgeListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final FixDragLayout root;

    /**
     * rvBadge is stored as recycleView. The parameter order is rootView, list, then refresh layout.
     */
    public FragmentUserBadgeListBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView rvBadge,
                                        @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.recycleView = rvBadge;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentUserBadgeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller adds getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserBadgeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent resolves layout params only, and addView below attaches the view when the flag is
        // true.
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
            // recycle_view is checked first, so if both children are absent the error names it.
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast to FixDragLayout. A root of another type fails with a
            // ClassCastException, not the missing-view error.
            return new FragmentUserBadgeListBinding((FixDragLayout) rootView, recycleView,
                    swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
