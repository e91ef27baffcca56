/*
 * Binds the dialog_game_together_play layout, a ConstraintLayout root with one RecyclerView found
 * by the id rv_game_list. It offers inflate with and without a parent, and a bind that checks the
 * single child.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

    public DialogGameTogetherPlayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogGameTogetherPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and no parent layout params
        // are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameTogetherPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_game_together_play, parent, false);
        if (attachToParent) {
            // Valid only with a non-null parent; a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameTogetherPlayBinding bind(@NonNull View rootView) {
        int id = R.id.rv_game_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // With only one child, bind checks it directly instead of using a labelled block, but the
        // error message has the same form.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast assumes the layout's top element is a ConstraintLayout.
        return new DialogGameTogetherPlayBinding((ConstraintLayout) rootView, recyclerView);
    }
}
