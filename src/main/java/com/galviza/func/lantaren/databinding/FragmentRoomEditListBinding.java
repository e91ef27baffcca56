/*
 * Inflates R.layout.fragment_room_edit_list or binds an existing root, and resolves one
 * RecyclerView under R.id.recycle_view beneath a LinearLayout root. inflate produces the root and
 * hands it to bind, so a missing recycle_view fails the same way on both paths.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Holds the LinearLayout root and recycleView only. getRoot() returns the LinearLayout, which the
 * caller attaches.
 */
public final class FragmentRoomEditListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under R.id.recycle_view, the same id name that FragmentRoomListBinding resolves within
     * its own root.
     */
    @NonNull
    public final RecyclerView recycleView;

    public FragmentRoomEditListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomEditListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomEditListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the root stays detached; it is added only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_room_edit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomEditListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one required child, so on failure the message always names
            // recycle_view.
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even though
            // recycle_view was found.
            return new FragmentRoomEditListBinding((LinearLayout) rootView, recycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
