/*
 * Wraps the item_bgdge_title layout: a ConstraintLayout root and one plain View under the view id.
 * inflate creates the root, optionally attaches it and calls bind, which returns the holder, or
 * throws naming view if it is absent.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemBgdgeTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View view;

    public ItemBgdgeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBgdgeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_bgdge_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBgdgeTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view;
            // Typed as View, so a view of any class under this id is accepted; only its absence
            // fails.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ItemBgdgeTitleBinding((ConstraintLayout) rootView, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
