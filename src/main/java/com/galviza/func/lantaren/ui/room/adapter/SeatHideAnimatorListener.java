/*
 * Hides a seat view holder's hereView once an animation stops, whether it finished or was
 * cancelled, acting on the holder passed to the constructor; repeat and start events do nothing.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.animation.Animator;
import android.view.View;

public final class SeatHideAnimatorListener implements Animator.AnimatorListener {
    public final LantaRenSeatAdapter.ViewHolder viewHolder;

    public SeatHideAnimatorListener(LantaRenSeatAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Cancelling must hide the view too, or an interrupted animation leaves it
        // showing.
        this.viewHolder.hereView.setVisibility(View.GONE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Setting GONE rather than INVISIBLE also takes the view out of layout space.
        this.viewHolder.hereView.setVisibility(View.GONE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
