/*
 * Binds the fragment_total_rank layout: a LinearLayout root with two AppCompatImageViews and an
 * ImageView. The inflate overloads pass the inflated root to bind. bind resolves iv_back, iv_help
 * and refresh in that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentTotalRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivHelp;

    /**
     * Typed as the framework ImageView, unlike the two AppCompatImageView fields above, so only
     * ImageView methods are available without a cast.
     */
    @NonNull
    public final ImageView refresh;

    public FragmentTotalRankBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivHelp,
            @NonNull ImageView refresh) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivHelp = ivHelp;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params. The root is added below
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_total_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTotalRankBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out here with id still set, so if iv_help and refresh are
        // both missing the message names iv_help.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Arguments follow the lookup order.
            return new FragmentTotalRankBinding((LinearLayout) rootView, ivBack,
                    ivHelp, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
