/*
 * Detaches a barrage item's view from its barrage view when the item's animation finishes, and
 * ignores start, repeat and cancel callbacks.
 */
package com.galviza.func.lantaren.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class BarrageAnimationListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;
    public final View view;
    public final SweetBarrageView barrageView;

    @Override
    public void onAnimationCancel(@NotNull Animator animator2) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator2) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator2) {
    }

    public BarrageAnimationListener(ObjectAnimator objectAnimator, View view2, SweetBarrageView sweetBarrageView) {
        this.animator = objectAnimator;
        this.view = view2;
        this.barrageView = sweetBarrageView;
    }

    /**
     * Also reached when the animator is cancelled, since Animator.cancel() ends the animation; the
     * view is removed from the barrage view and then message 1001 is posted to its handler.
     */
    @Override
    public void onAnimationEnd(@NotNull Animator animator2) {
        this.animator.cancel();
        this.view.clearAnimation();
        this.barrageView.removeView(this.view);
        this.barrageView.handler.sendEmptyMessage(1001);
    }
}
