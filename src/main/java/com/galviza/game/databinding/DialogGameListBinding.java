package com.galviza.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the LinearLayoutCompat root, not a ConstraintLayout, and the RecyclerView is the
 * only bound child.
 */
public final class DialogGameListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayoutCompat rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public DialogGameListBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayoutCompat;
        this.recyclerView = recyclerView;
    }
}
