package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout given first.
 */
public final class DialogFragmentCpDisbandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView rvDisbandList;

    /**
     * divider is the second argument, ahead of close, bottomLayout and rvDisbandList.
     */
    public DialogFragmentCpDisbandBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.close = appCompatImageView;
        this.bottomLayout = linearLayout;
        this.rvDisbandList = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
