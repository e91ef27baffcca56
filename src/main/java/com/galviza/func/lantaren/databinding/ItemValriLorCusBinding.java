/*
 * Binds the item_valri_lor_cus layout: a ConstraintLayout root with an EditText and an
 * AppCompatImageView, both required. The inflate overloads inflate the layout and pass it to bind,
 * which looks up each child in turn. bind throws on the first one missing and otherwise builds the
 * binding through the private constructor. getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_valri_lor_cus.xml.
 */
public final class ItemValriLorCusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText et;

    /**
     * The view under iv_icon must be an AppCompatImageView; a plain ImageView there fails at the
     * assignment in bind with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivIcon;

    private ItemValriLorCusBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et, @NonNull AppCompatImageView ivIcon) {
        this.rootView = rootView;
        this.et = et;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemValriLorCusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemValriLorCusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so attaching happens only in the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_valri_lor_cus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemValriLorCusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search so that a break leaves it naming the missing view.
            id = R.id.et;
            // Only the children of rootView are searched; a null result sends control to the
            // throw.
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new ItemValriLorCusBinding((ConstraintLayout) rootView, et, ivIcon);
        }
        // Example: with et missing, the lookup for iv_icon never runs, and the message names the
        // field in the form package:id/et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
