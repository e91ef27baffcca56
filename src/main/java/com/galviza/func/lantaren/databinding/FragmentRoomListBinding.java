/*
 * Wraps R.layout.fragment_room_list, whose root is a FixDragLayout, and exposes a RecyclerView and
 * an androidx SwipeRefreshLayout found beneath it. inflate builds the root and hands it to bind,
 * which checks recycle_view and then swipe_refresh and throws on the first absent id.
 */
package com.galviza.func.lantaren.databinding;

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

public final class FragmentRoomListBinding implements ViewBinding {

    /**
     * Typed as FixDragLayout rather than a platform layout, so the cast in bind fails for any
     * other root class.
     */
    @NonNull
    public final FixDragLayout rootView;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentRoomListBinding(@NonNull FixDragLayout rootView,
            @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with layout params taken from parent; addView runs only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If recycle_view is missing, the checks stop here, so a missing swipe_refresh is not
            // reported in the same exception.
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

            // The arguments are the root, the list and then the refresh layout; the cast is the
            // only check made on the root itself.
            return new FragmentRoomListBinding((FixDragLayout) rootView, recycleView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
