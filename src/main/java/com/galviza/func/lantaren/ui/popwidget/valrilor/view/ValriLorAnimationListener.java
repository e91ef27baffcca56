/*
 * Completes a spin on a ValriLorView. When the animator ends, the listener stores the target index
 * as the selection, requests a redraw, clears the spinning flag and then runs the callback. The
 * cancel, repeat and start events do nothing.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class ValriLorAnimationListener implements Animator.AnimatorListener {

    public final ValriLorView view;

    public final int targetIndex;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public ValriLorAnimationListener(ValriLorView valriLorView, int index, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.view = valriLorView;
        this.targetIndex = index;
        this.callback = callback;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        ValriLorView valriLorView = this.view;
        valriLorView.selectedIndex = this.targetIndex;
        valriLorView.invalidate();
        // The flag is already false by the time the callback runs.
        valriLorView.spinning = false;
        this.callback.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
