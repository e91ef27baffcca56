package com.galviza.gift.widght;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

/**
 * Resets btn to zero rotation when its animation is cancelled. The other callbacks do
 * nothing.
 */
public final class ComboViewBindingRotateListener implements Animator.AnimatorListener {
    public final ComboView $comboView;

    public ComboViewBindingRotateListener(ComboView comboView) {
        this.$comboView = comboView;
    }

    /**
     * A cancel can leave the view at any angle, so it is set back to 0 degrees.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NotNull Animator animator) {
        this.$comboView.getBinding().haloView.setRotation(0.0f);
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
