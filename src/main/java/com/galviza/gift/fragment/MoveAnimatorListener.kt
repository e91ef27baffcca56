/*
 * Listener for one item's move animation. It reports start and finish to GiftItemAnimator, undoes
 * translation on cancel, and removes the holder from moveAnimations before the completion check.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class MoveAnimatorListener(
    val giftItemAnimator: GiftItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val deltaX: Int,
    val view: View,
    val deltaY: Int,
    val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        giftItemAnimator.dispatchMoveStarting(holder)
    }

    override fun onAnimationCancel(animator: Animator) {
        // Only axes that actually moved are reset. For example, deltaX 0 and deltaY 40 clears
        // translationY and leaves translationX untouched.
        if (deltaX != 0) {
            view.translationX = 0f
        }

        if (deltaY != 0) {
            view.translationY = 0f
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        animation.setListener(null)
        giftItemAnimator.dispatchMoveFinished(holder)
        // Removing before dispatchFinishedWhenDone means this holder no longer counts among the
        // move animations that check sees.
        giftItemAnimator.moveAnimations.remove(holder)
        giftItemAnimator.dispatchFinishedWhenDone()
    }
}
