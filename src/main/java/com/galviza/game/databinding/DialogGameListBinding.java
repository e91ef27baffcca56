/*
 * Binds the dialog_game_list layout, a LinearLayoutCompat root holding one RecyclerView. Only the
 * three-argument inflate exists, so callers always give a parent (possibly null) and say whether
 * to attach.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogGameListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayoutCompat rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public DialogGameListBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView list) {
        this.rootView = linearLayoutCompat;
        this.list = list;
    }

    @NonNull
    public static DialogGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_game_list, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGameListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list is the only required child; if it is missing, the block breaks out and the
            // error names R.id.list.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Casts the root to LinearLayoutCompat, so a layout with another root type fails here
            // with ClassCastException.
            return new DialogGameListBinding((LinearLayoutCompat) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
