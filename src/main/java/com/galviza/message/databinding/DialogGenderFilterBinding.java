/*
 * Holds the gender filter dialog's root and its five named child views. The class's only
 * constructor takes the views directly. After the root its arguments run title, male option,
 * female option, male icon, female icon, an order that differs from the field declarations, so
 * swapping two same-typed arguments compiles but binds the wrong view.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogGenderFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView femaleIcon;
    @NonNull
    public final RelativeLayout femaleOption;
    @NonNull
    public final AppCompatImageView maleIcon;
    @NonNull
    public final RelativeLayout maleOption;
    @NonNull
    public final AppCompatTextView titleView;

    public DialogGenderFilterBinding(@NonNull ConstraintLayout constraintLayout,
                              @NonNull AppCompatTextView appCompatTextView, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
                              @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2) {
        this.rootView = constraintLayout;
        this.titleView = appCompatTextView;
        this.maleOption = relativeLayout;
        this.femaleOption = relativeLayout2;
        this.maleIcon = appCompatImageView;
        this.femaleIcon = appCompatImageView2;
    }
    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed as the first constructor argument.
        return rootView;
    }
}
