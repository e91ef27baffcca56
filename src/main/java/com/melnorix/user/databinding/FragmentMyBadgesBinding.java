package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.widget.DragGridView;

/**
 * Binding for the badges screen. All view references are final and are set only in the
 * constructor.
 */
public final class FragmentMyBadgesBinding implements ViewBinding {
    @NonNull
    public final DragGridView badgeGrid;

    @NonNull
    public final RecyclerView badgeList;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final LinearLayoutCompat footer;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SVGAImageView svgaAnimation;

    /**
     * Parameter order is emptyText, badgeGrid, footer, loading, refreshLayout, badgeList,
     * svgaAnimation, which is not the field order. Callers must follow this order, because
     * positions decide which view each field gets.
     */
    public FragmentMyBadgesBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatTextView emptyText, @NonNull DragGridView badgeGrid,
                                   @NonNull LinearLayoutCompat footer, @NonNull ProgressBar loading,
                                   @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView badgeList,
                                   @NonNull SVGAImageView svgaAnimation) {
        this.root = rootView;
        this.emptyText = emptyText;
        this.badgeGrid = badgeGrid;
        this.footer = footer;
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.badgeList = badgeList;
        this.svgaAnimation = svgaAnimation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
