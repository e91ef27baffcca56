/*
 * Gives typed access to the fragment_car layout, whose root must be a FixDragLayout holding a
 * RecyclerView and a SwipeRefreshLayout. inflate always inflates without attaching and, if asked,
 * adds the root to the parent itself before calling bind. bind looks up list, then swipe_refresh,
 * and throws NullPointerException naming the first one it cannot find.
 */
package com.galviza.mall.databinding;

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

public final class FragmentCarBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout dragLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentCarBinding(@NonNull FixDragLayout fixDragLayout, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.dragLayout = fixDragLayout;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.dragLayout;
    }

    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; a given parent only supplies layout params, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            // Unlike the two children, the root is not searched for but cast, so a layout whose
            // top view is not a FixDragLayout throws ClassCastException.
            return new FragmentCarBinding((FixDragLayout) rootView, list, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
