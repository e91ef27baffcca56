/*
 * Binds a reward row whose root is a ConstraintLayout with a content frame, two circular images,
 * title and content text, and a bottom view. inflate builds the row from layout_item_reward_item
 * without attaching it, adds it to parent only on request, then passes it to bind. bind finds the
 * six children in a fixed order and returns the binding, or throws naming the first id that was
 * not found.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Holds a ConstraintLayout row with two avatars, a title, a subtitle and a vBottom; there is no
 * bind here, so the caller passes every reference.
 */
public final class LayoutItemRewardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final CircleImageView ivEnd1;
    @NonNull
    public final CircleImageView ivEnd2;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as plain View, so a view of any class with id v_bottom satisfies the lookup.
     */
    @NonNull
    public final View vBottom;

    public LayoutItemRewardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContent,
            @NonNull CircleImageView ivEnd1, @NonNull CircleImageView ivEnd2,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle, @NonNull View vBottom) {
        this.rootLayout = rootView;
        this.flContent = flContent;
        this.ivEnd1 = ivEnd1;
        this.ivEnd2 = ivEnd2;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemRewardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is always inflated detached, so bind gets the row itself; parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.layout_item_reward_item, parent, false);
        // addView is called on parent here, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemRewardItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break, it names the view that was missing.
        int id;
        missingId: {
            id = R.id.fl_content;
            // A view with this id but of another class fails the generic cast with
            // ClassCastException; it is not reported as missing.
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_end1;
            CircleImageView ivEnd1 = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd1 == null) {
                break missingId;
            }

            id = R.id.iv_end2;
            CircleImageView ivEnd2 = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd2 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new LayoutItemRewardItemBinding((ConstraintLayout) rootView, flContent,
                    ivEnd1, ivEnd2, tvContent, tvTitle, vBottom);
        }
        // For example, if fl_content exists but iv_end1 does not, id is R.id.iv_end1 when the
        // block is left and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
