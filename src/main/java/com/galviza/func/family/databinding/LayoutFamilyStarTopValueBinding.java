/*
 * Wraps a row whose root is a LinearLayout and keeps its icon and value text views. bind looks up
 * each required child by id, then either builds the binding from them or throws, naming the first
 * id it could not find.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutFamilyStarTopValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final TextView tvValue;

    public LayoutFamilyStarTopValueBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
            @NonNull TextView tvValue) {
        this.rootLayout = rootView;
        this.ivIcon = ivIcon;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutFamilyStarTopValueBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup, so when a view is missing and the block is left, the
        // error below names that view. For example, if iv_icon is found and tv_value is absent, it
        // reports tv_value.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tv_value;
                TextView tvValue = ViewBindings.findChildViewById(rootView, id);
                if (tvValue != null) {
                    // rootView must itself be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new LayoutFamilyStarTopValueBinding((LinearLayout) rootView, ivIcon, tvValue
                    );
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
