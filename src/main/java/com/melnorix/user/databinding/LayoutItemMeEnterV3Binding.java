package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Variant of the entry item whose title field is named titleText. Like LayoutItemMeEnterBinding,
 * it holds an icon, a title and a red view under a ConstraintLayout root.
 */
public final class LayoutItemMeEnterV3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View vRed;

    public LayoutItemMeEnterV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView titleText, @NonNull View vRed) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.titleText = titleText;
        this.vRed = vRed;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
