/*
 * Maps fragment_recharge_back onto five child views and its ConstraintLayout root. inflate creates
 * the tree and hands its root to bind, which finds banner, bg, con, list and progress by id and
 * passes them in that order to the constructor. The first id not found ends bind with a
 * NullPointerException naming it.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Holds the views of one inflated layout. getRoot returns rootView rather than con.
 */
public final class FragmentRechargeBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final NestedScrollView con;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progress;

    /**
     * banner and bg are both ImageView and adjacent, so a swapped call compiles and
     * binds each to the other's field.
     */
    public FragmentRechargeBackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView banner, @NonNull ImageView bg,
            @NonNull NestedScrollView con, @NonNull RecyclerView list,
            @NonNull ProgressBar progress) {
        // Lookup order, argument order and assignment order are all the same here.
        this.rootView = rootView;
        this.banner = banner;
        this.bg = bg;
        this.con = con;
        this.list = list;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRechargeBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechargeBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only contributes layout params. addView below attaches
        // the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recharge_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRechargeBackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // banner is found before bg. If both are absent, the message names banner.
            id = R.id.banner;
            ImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.con;
            NestedScrollView con = ViewBindings.findChildViewById(rootView, id);
            if (con == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root cast runs last, after all five lookups succeed, so a wrong root type
            // surfaces only once every child is present.
            return new FragmentRechargeBackBinding((ConstraintLayout) rootView, banner,
                    bg, con, list, progress);
        }
        // id holds the first absent id, e.g. R.id.con when banner and bg are found but con is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
