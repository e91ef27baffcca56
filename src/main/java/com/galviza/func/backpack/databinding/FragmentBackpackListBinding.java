package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Holds the backpack list views. The root is a FixDragLayout, and getRoot returns that instance.
 * All eleven fields are final and set once in the constructor.
 */
public final class FragmentBackpackListBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView searchImage;

    @NonNull
    public final ProgressButton firstButton;

    @NonNull
    public final ProgressButton secondButton;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayoutCompat filterLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Arguments follow the field order. The two ProgressButtons and the two image views share
     * types, so a swapped pair compiles but binds the wrong views.
     */
    public FragmentBackpackListBinding(@NonNull FixDragLayout rootLayout,
                                        @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView searchImage,
                                        @NonNull ProgressButton firstButton, @NonNull ProgressButton secondButton,
                                        @NonNull FrameLayout emptyContainer, @NonNull View divider,
                                        @NonNull LinearLayoutCompat filterLayout, @NonNull RecyclerView recyclerView,
                                        @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatEditText searchInput) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.emptyContainer = emptyContainer;
        this.divider = divider;
        this.filterLayout = filterLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
