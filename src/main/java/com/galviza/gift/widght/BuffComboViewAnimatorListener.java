package com.galviza.gift.widght;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

/**
 * Resets the scaled buff combo view to its natural size when its animation is cancelled. The end, repeat and start
 * callbacks do nothing.
 */
public final class BuffComboViewAnimatorListener implements Animator.AnimatorListener {
    public final BuffComboView $buffComboView;

    public BuffComboViewAnimatorListener(BuffComboView buffComboView) {
        this.$buffComboView = buffComboView;
    }

    /**
     * A cancel can stop partway through a pulse, so both axes go back to 1.0 here.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NotNull Animator animation1) {
        final BuffComboView buffComboView = this.$buffComboView;
        buffComboView.setScaleX(1.0f);
        buffComboView.setScaleY(1.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@NotNull Animator animation1) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@NotNull Animator animation1) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@NotNull Animator animation1) {
    }
}
