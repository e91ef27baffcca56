package com.galviza.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

/**
 * The FixDragLayout is the root. The refresh layout and RecyclerView are held as separate fields
 * beneath it.
 */
public final class FragmentCarBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout dragLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The root comes first, and getRoot returns it rather than the SwipeRefreshLayout.
     */
    public FragmentCarBinding(@NonNull FixDragLayout fixDragLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.dragLayout = fixDragLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.dragLayout;
    }
}
