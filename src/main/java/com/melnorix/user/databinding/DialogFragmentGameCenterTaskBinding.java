package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * currentBox and titleCenter are plain Views, so swapping them still compiles.
 */
public final class DialogFragmentGameCenterTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnComplete;

    @NonNull
    public final View currentBox;

    @NonNull
    public final View titleCenter;

    @NonNull
    public final RecyclerView rvTasks;

    @NonNull
    public final AppCompatTextView gText;

    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * btnComplete comes first. The other three text views follow the RecyclerView and map in order
     * to gText, percentText and tvTitle.
     */
    public DialogFragmentGameCenterTaskBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull View currentBox, @NonNull View titleCenter, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.btnComplete = appCompatTextView;
        this.currentBox = currentBox;
        this.titleCenter = titleCenter;
        this.rvTasks = recyclerView;
        this.gText = appCompatTextView2;
        this.percentText = appCompatTextView3;
        this.tvTitle = appCompatTextView4;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
