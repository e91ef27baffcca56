/*
 * Binds the layout_item_language layout, a ConstraintLayout root with an image child and a text
 * child. Both inflate overloads end in bind, which finds iv_sel and then tv_title and builds the
 * binding only if both exist. A missing one is reported by name in a NullPointerException.
 */
package com.melnorix.user.databinding;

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

public final class LayoutItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivSel;
  @NonNull
  public final TextView tvTitle;


    /**
     * Parameter order is root, ivSel, tvTitle, which matches the call in bind even though the body
     * assigns the fields in another order.
     */
    public LayoutItemLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivSel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivSel = ivSel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is inflated without parent layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_language, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
        // If iv_sel is missing, id stays R.id.iv_sel and tv_title is never looked up.
        int id;
        missingId: {
            id = R.id.iv_sel;
            AppCompatImageView ivSel = ViewBindings.findChildViewById(rootView, id);
            if (ivSel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutItemLanguageBinding((ConstraintLayout) rootView, ivSel, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
