/*
 * Binds fragment_sign_in_dialog, a FrameLayout root with a ConstraintLayout click area, a reward
 * LinearLayout, a divider and three TextViews. bind checks tv_get, divider, reward_layout, tv_tip,
 * tv_title and click_area in that order. It then calls the constructor with clickArea, flContent,
 * divider, tvGet, tvTip, tvTitle.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentSignInDialogBinding implements ViewBinding {
    @NonNull
    public final TextView tvGet;

    @NonNull
    public final View divider;

    /**
     * Despite the fl prefix this is a LinearLayout, the child with id reward_layout.
     */
    @NonNull
    public final LinearLayout flContent;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * The ConstraintLayout found under click_area. The binding stores it and sets no listener on
     * it.
     */
    @NonNull
    public final ConstraintLayout clickArea;

    /**
     * tvGet, tvTip and luckyDrawText are all TextViews, so positions alone decide which
     * field gets which view.
     */
    public FragmentSignInDialogBinding(@NonNull FrameLayout rootView,
                                       @NonNull ConstraintLayout clickArea,
                                       @NonNull LinearLayout flContent, @NonNull View divider,
                                       @NonNull TextView tvGet, @NonNull TextView tvTip,
                                       @NonNull TextView luckyDrawText) {
        this.root = rootView;
        this.clickArea = clickArea;
        this.flContent = flContent;
        this.divider = divider;
        this.tvGet = tvGet;
        this.tvTip = tvTip;
        // The luckyDrawText argument is exposed as tvTitle.
        this.tvTitle = luckyDrawText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only resolves layout params.
        View root = inflater.inflate(R.layout.fragment_sign_in_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_get;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The local is named flContent but the id is reward_layout. If the id is renamed in
            // the layout, this lookup must change with it.
            id = R.id.reward_layout;
            LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The tv_title view goes into the constructor's luckyDrawText slot.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.click_area;
            ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            // The order of the three TextViews matters: tvGet, tvTip, tvTitle. Any other order of
            // them still compiles.
            return new FragmentSignInDialogBinding((FrameLayout) rootView, clickArea,
                    flContent, divider, tvGet, tvTip, tvTitle);
        }
        // Names the first id not found. For example, with divider and reward_layout both absent,
        // the message names divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
