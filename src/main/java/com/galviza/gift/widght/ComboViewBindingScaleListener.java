/*
 * Returns the scaled views of a ComboView's binding to their natural size when an animation is
 * cancelled, so a cancel in mid-animation leaves no view partly scaled. It holds only the
 * ComboView it was built with, and its end, repeat and start callbacks are empty.
 */
package com.galviza.gift.widght;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class ComboViewBindingScaleListener implements Animator.AnimatorListener {
    public final ComboView $comboView;

    public ComboViewBindingScaleListener(ComboView comboView) {
        this.$comboView = comboView;
    }

    /**
     * btn has its scale reset here. Its rotation is reset separately, in
     * ComboViewBindingRotateListener.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NotNull Animator animator) {
        // getBinding() is called again for each view. Every one of the four views, iconImage1,
        // iconImage3, haloView and num, goes back to scale 1.0 on both axes.
        this.$comboView.getBinding().iconImage1.setScaleX(1.0f);
        this.$comboView.getBinding().iconImage1.setScaleY(1.0f);
        this.$comboView.getBinding().iconImage3.setScaleX(1.0f);
        this.$comboView.getBinding().iconImage3.setScaleY(1.0f);
        this.$comboView.getBinding().haloView.setScaleX(1.0f);
        this.$comboView.getBinding().haloView.setScaleY(1.0f);
        this.$comboView.getBinding().num.setScaleX(1.0f);
        this.$comboView.getBinding().num.setScaleY(1.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@NotNull Animator animator) {
    }
}
