package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose root is a ConstraintLayout. Its fields are final and set only by the
 * constructor.
 */
public final class FragmentAriCoinDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final TextView labelText;

    /**
     * firstText and labelText are both TextView, so swapping them at a call site compiles and
     * binds the wrong view.
     */
    public FragmentAriCoinDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull TextView firstText,
            @NonNull AppCompatTextView valueText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
