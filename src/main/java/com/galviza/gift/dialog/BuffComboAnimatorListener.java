/*
 * Animator listener for the buff combo view of a BuffComboDialogFragment. Start, end and repeat do
 * nothing. Only a cancel acts: it puts the view's X and Y scale back to 1, so a scale animation
 * cut off midway leaves no lasting zoom.
 */
package com.galviza.gift.dialog;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class BuffComboAnimatorListener implements Animator.AnimatorListener {
    /**
     * Read through getBinding() on each cancel, so the binding must still exist when a cancel
     * arrives.
     */
    public final BuffComboDialogFragment fragment;

    public BuffComboAnimatorListener(BuffComboDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
        // Restore the original scale when the animation is cancelled
        fragment.getBinding().buffComboView.setScaleX(1.0F);
        fragment.getBinding().buffComboView.setScaleY(1.0F);
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }
}
