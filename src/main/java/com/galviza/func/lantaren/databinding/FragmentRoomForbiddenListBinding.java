/*
 * Ties R.layout.fragment_room_forbidden_list to a LinearLayout root that holds a RecyclerView and
 * an androidx SwipeRefreshLayout. inflate builds the root and calls bind, which looks up list and
 * then swipe_refresh, and throws for the first one it cannot find.
 */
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

public final class FragmentRoomForbiddenListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * This is the androidx SwipeRefreshLayout, not the SmartRefreshLayout used by the battle
     * bindings, so refresh listeners and refresh state follow the androidx API.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentRoomForbiddenListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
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
        // The root is inflated detached, with layout params taken from parent; the explicit
        // addView needs a non-null parent whenever attachToParent is true.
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
            // If both ids are absent, the block breaks here and the message names R.id.list only.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentRoomForbiddenListBinding((LinearLayout) rootView, list,
                    swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
