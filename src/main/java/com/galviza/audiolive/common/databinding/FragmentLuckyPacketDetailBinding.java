package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

/**
 * The root is a FixDragLayout; getRoot returns it typed only as View, so code needing
 * FixDragLayout methods reads rootView instead.
 */
public final class FragmentLuckyPacketDetailBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * firstView and secondView are both plain Views, so their position in this call is the only
     * thing telling them apart.
     */
    public FragmentLuckyPacketDetailBinding(@NonNull FixDragLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View firstView, @NonNull View secondView) {
        this.rootView = rootView;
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
}
