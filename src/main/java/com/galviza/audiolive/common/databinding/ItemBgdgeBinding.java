/*
 * Binds the item_bgdge row layout: a ConstraintLayout root with two AppCompatImageViews, a
 * TextView and a plain View. The three-argument inflate inflates the row, optionally adds it to
 * parent and calls bind. bind finds iv_badge, iv_lock, tv_level and v_bottom_bg in that order and
 * throws for the first id absent.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Row binding holding two image views, a text vBottomBg and a plain View; the image views share a type,
 * so argument order decides which is which.
 */
public final class ItemBgdgeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBadge;

    @NonNull
    public final AppCompatImageView ivLock;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final View vBottomBg;

    public ItemBgdgeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBadge, @NonNull AppCompatImageView ivLock, @NonNull TextView tvLevel, @NonNull View vBottomBg) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.ivLock = ivLock;
        this.tvLevel = tvLevel;
        this.vBottomBg = vBottomBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBgdgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params while inflating; passing true for attachToParent
        // adds the row to parent straight away.
        View root = inflater.inflate(R.layout.item_bgdge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBgdgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first null, so if iv_lock and tv_level are both absent the error
            // names iv_lock.
            id = R.id.iv_badge;
            AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            // v_bottom_bg is typed as a plain View, so a view of any class with this id satisfies
            // the lookup.
            id = R.id.v_bottom_bg;
            View vBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (vBottomBg == null) {
                break missingId;
            }

            // The row root must be a ConstraintLayout; the cast runs after every child resolves.
            return new ItemBgdgeBinding((ConstraintLayout) rootView, ivBadge,
                    ivLock, tvLevel, vBottomBg);
        }
        // The resource name of the failed id is appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required vBottomBg with ID: ".concat(missingId));
    }
}
