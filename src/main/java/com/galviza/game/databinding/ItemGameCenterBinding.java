/*
 * Binds the item_game_center row layout: a ConstraintLayout root with a CircleImageView cover, a
 * divider and a name text. bind looks up cover, divider and name in that order and throws with the
 * resource name of the first missing view.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * getRoot returns the ConstraintLayout root. divider is typed as plain View, and cover as
 * CircleImageView.
 */
public final class ItemGameCenterBinding implements ViewBinding {
    @NonNull
    public final CircleImageView cover;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView name;
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The constructor takes divider before cover, the reverse of the lookup order, so bind
     * reorders them when it calls it.
     */
    public ItemGameCenterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull CircleImageView circleImageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.cover = circleImageView;
        this.name = textView;
    }

    @NonNull
    public static ItemGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens below when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a row missing every child reports cover.
            id = R.id.cover;
            CircleImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // A view of any type passes for the divider, since this lookup asks only for View.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemGameCenterBinding((ConstraintLayout) rootView, divider, cover,
                    name);
        }
        // The labelled block sends every failed lookup to this line, with id still set to the view
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
