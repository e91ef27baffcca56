/*
 * Puts the two scaled views of a LuckyGiftBannerV2View back to scale 1.0 when their animation is
 * cancelled, and does nothing on end, repeat or start. It keeps the banner it was built with and
 * reaches the views through LuckyGiftBannerV2View.bindingOf.
 */
package com.galviza.gift.widght;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class LuckyGiftBannerAnimatorListener implements Animator.AnimatorListener {
    public final LuckyGiftBannerV2View mView;

    public LuckyGiftBannerAnimatorListener(LuckyGiftBannerV2View view) {
        this.mView = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@NotNull Animator animator) {
        LuckyGiftBannerV2View view = this.mView;
        // Both axes of firstScaledView and secondScaledView are reset, so neither view stays
        // stretched after a cancel. The binding is looked up again through bindingOf on each of
        // these four calls.
        LuckyGiftBannerV2View.bindingOf(view).firstScaledView.setScaleX(1.0f);
        LuckyGiftBannerV2View.bindingOf(view).firstScaledView.setScaleY(1.0f);
        LuckyGiftBannerV2View.bindingOf(view).secondScaledView.setScaleX(1.0f);
        LuckyGiftBannerV2View.bindingOf(view).secondScaledView.setScaleY(1.0f);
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
