package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Final references to the close icon, title and confirm text of one inflated layout.
 */
public final class FragmentFamilyTaskDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView confirmText;

    /**
     * titleText and confirmText are both TextView, so a call with the two swapped still compiles.
     */
    public FragmentFamilyTaskDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView closeIcon, @NonNull TextView titleText, @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
