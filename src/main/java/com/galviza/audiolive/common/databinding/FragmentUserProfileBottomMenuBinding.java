package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a list with a text view under a frame root; no adapter is attached here, so the list stays
 * empty until callers set one.
 */
public final class FragmentUserProfileBottomMenuBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public FragmentUserProfileBottomMenuBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
