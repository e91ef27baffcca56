package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the LinearLayout root and editList only. getRoot() returns the LinearLayout, which the
 * caller attaches.
 */
public final class FragmentRoomEditListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView editList;

    public FragmentRoomEditListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView editList) {
        this.rootView = rootView;
        this.editList = editList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
