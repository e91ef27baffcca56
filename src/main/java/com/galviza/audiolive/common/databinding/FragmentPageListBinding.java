package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Root and innerLayout are both ConstraintLayouts; getRoot returns only the outer one, so inner
 * content is reached through innerLayout.
 */
public final class FragmentPageListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The refresh layout is a SmartRefreshLayout, not the androidx SwipeRefreshLayout of the lucky
     * packet detail binding, so refresh handling written for one does not fit the other.
     */
    public FragmentPageListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout innerLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.frameLayout = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
