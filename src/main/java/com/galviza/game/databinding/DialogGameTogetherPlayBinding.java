package com.galviza.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root and one RecyclerView; getRoot returns the root.
 */
public final class DialogGameTogetherPlayBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Only assigns references; no null checks run here.
     */
    public DialogGameTogetherPlayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }
}
