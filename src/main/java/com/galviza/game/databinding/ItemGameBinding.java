/*
 * Binds the item_game row layout and its icon, ivRed image and name text. inflate builds the row,
 * and bind resolves the three children in order, throwing with the resource name of the first one
 * missing.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Row views under a ConstraintLayout root. icon is an AppCompatImageView, a subclass of
 * ImageView, while ivRed is a plain ImageView.
 */
public final class ItemGameBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ImageView ivRed;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView name;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The arguments go root, icon, ivRed, name, the same order in which bind finds them.
     */
    public ItemGameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView ivRed, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.icon = appCompatImageView;
        this.ivRed = ivRed;
        this.name = textView;
    }

    @NonNull
    public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the row's root; the root is not attached here.
        View root = inflater.inflate(R.layout.item_game, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            // findChildViewById is generic, so its result is cast to AppCompatImageView at this
            // assignment. A view of another type under this id throws ClassCastException.
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_red;
            ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
            if (ivRed == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemGameBinding((ConstraintLayout) rootView, icon, ivRed, name);
        }
        // Only the first missing id is named; once one lookup fails, the later children are not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
