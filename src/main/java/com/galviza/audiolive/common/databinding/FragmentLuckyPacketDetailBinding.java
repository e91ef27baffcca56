/*
 * Binds fragment_lucky_packet_detail, whose root is a FixDragLayout holding a RecyclerView, a
 * SwipeRefreshLayout and two plain Views. inflate passes the root to bind, which resolves
 * recycler_view, refresh_layout, first_view and second_view in that order and throws for the first
 * one absent. The root is exposed twice, as rootView and dragLayout, and both fields point at the
 * same object.
 */
package com.galviza.audiolive.common.databinding;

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

public final class FragmentLuckyPacketDetailBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootView;

    /** The root FixDragLayout (id drag_layout). */
    @NonNull
    public final FixDragLayout dragLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Five arguments fill six fields; dragLayout comes from rootView rather than from a parameter
     * of its own.
     */
    public FragmentLuckyPacketDetailBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View firstView, @NonNull View secondView) {
        this.rootView = rootView;
        // dragLayout is never looked up in bind; it is the root itself, which findChildViewById
        // could not return, because it only searches below the root.
        this.dragLayout = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLuckyPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLuckyPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lucky_packet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLuckyPacketDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // recycler_view is checked before refresh_layout, so if both are absent the error
            // names recycler_view.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // first_view and second_view are bound as plain Views, so a view of any class under
            // these ids passes the lookup.
            id = R.id.first_view;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.second_view;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            // The FixDragLayout cast is the only check on the root's type, and it runs after all
            // four children resolve.
            return new FragmentLuckyPacketDetailBinding((FixDragLayout) rootView, recyclerView,
                    refreshLayout, firstView, secondView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
