package com.galviza.func.backpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.FixDragLayout;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentBackpackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackpackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_backpack_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackpackListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_image;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.search_image;
            AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.first_button;
            ProgressButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            ProgressButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.empty_container;
            FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            LinearLayoutCompat filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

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

            id = R.id.search_input;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            return new FragmentBackpackListBinding((FixDragLayout) rootView, backImage, searchImage,
                    firstButton, secondButton, emptyContainer, divider, filterLayout, recyclerView,
                    refreshLayout, searchInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
