/*
 * Binds the fragment_homepage_me_v3_sign_item layout, whose root is a ConstraintLayout. bind
 * checks seven children by id and builds the binding, but only root and divider become fields.
 * Only the three-argument inflate exists, so callers always supply a parent and an attach flag.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentHomepageMeV3SignItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    /**
     * Takes the root and all seven children but stores only rootView and divider. clContent, iv
     * and the four TextViews are not kept as fields.
     */
    public FragmentHomepageMeV3SignItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ConstraintLayout clContent,
                                               @NonNull View divider,
                                               @NonNull ImageView iv,
                                               @NonNull TextView tvTitle,
                                               @NonNull TextView tvCoins,
                                               @NonNull TextView tvDay,
                                               @NonNull TextView tvOneTime) {
        this.root = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomepageMeV3SignItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout params are resolved against it, but the inflater
        // never attaches the view; addView below does that when asked.
        View root = inflater.inflate(R.layout.fragment_homepage_me_v3_sign_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomepageMeV3SignItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // divider is checked first and the others follow in turn. bind throws if any of the
            // seven is absent, even though only divider is kept, so taking any of these ids out of
            // the layout makes bind fail.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_one_time;
            TextView tvOneTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTime == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A layout with a different root type throws a
            // ClassCastException here.
            return new FragmentHomepageMeV3SignItemBinding((ConstraintLayout) rootView, clContent,
                    divider, iv, tvTitle, tvCoins, tvDay, tvOneTime);
        }
        // id holds the last id assigned before the break, so the message names the first child not
        // found in check order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
