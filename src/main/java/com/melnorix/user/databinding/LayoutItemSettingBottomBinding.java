/*
 * Wraps a ConstraintLayout row whose icon and title views are exposed as iconImage and titleText.
 * bind runs its three lookups in order and builds the binding only when all succeed. The first
 * absent id is named in a NullPointerException.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemSettingBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view with id iv_icon; the field name differs from the id.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Holds the view with id tv_title.
     */
    @NonNull
    public final TextView titleText;

    public LayoutItemSettingBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSettingBottomBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. If iv_arrow is absent, id keeps R.id.iv_arrow and
        // the other two are never searched.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Throws a ClassCastException if the root is not a ConstraintLayout.
            return new LayoutItemSettingBottomBinding((ConstraintLayout) rootView, iconImage,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
