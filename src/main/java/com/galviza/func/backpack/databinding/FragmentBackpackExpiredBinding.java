/*
 * Binds the expired-items backpack layout. inflate loads the layout and passes its root to bind,
 * which requires a RecyclerView and a SwipeRefreshLayout among the root's children. The root
 * itself is cast to LinearLayout rather than looked up by id. If either child is absent, a
 * NullPointerException names the id that failed.
 */
package com.galviza.func.backpack.databinding;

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

public final class FragmentBackpackExpiredBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentBackpackExpiredBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootLayout = rootLayout;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBackpackExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached binding with no parent to supply layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackpackExpiredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only dereferenced when attachToParent is true, so a null parent is accepted
        // only with false.
        View root = inflater.inflate(R.layout.fragment_backpack_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackpackExpiredBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is recycle_view then swipe_refresh. If both are absent, only
        // recycle_view is reported, because the block is left at the first failure.
        missingId: {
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

            // Reached only when both children exist. A root that is not a LinearLayout fails here
            // with ClassCastException.
            return new FragmentBackpackExpiredBinding((LinearLayout) rootView, recycleView,
                    swipeRefresh);
        }
        // For example, when recycle_view is found and swipe_refresh is not, id holds
        // R.id.swipe_refresh, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
