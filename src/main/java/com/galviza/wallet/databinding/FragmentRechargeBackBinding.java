package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. getRoot returns rootView rather than scrollView.
 */
public final class FragmentRechargeBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * closeImage and backImage are both ImageView and adjacent, so a swapped call compiles and
     * binds each to the other's field.
     */
    public FragmentRechargeBackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull ImageView backImage,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
