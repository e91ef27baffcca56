package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Both fields are final and set once.
 */
public final class FragmentPayFailThirdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final GradientColorTextView gradientText;

    /**
     * gradientText comes before buttonLayout here, the reverse of the field order. The two types
     * differ, so a mismatched call fails to compile.
     */
    public FragmentPayFailThirdBinding(@NonNull ConstraintLayout rootView,
            @NonNull GradientColorTextView gradientText, @NonNull LinearLayoutCompat buttonLayout) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.gradientText = gradientText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
