/*
 * Reports the start and end of an item's move animation to TopGiftItemAnimator. It removes the
 * holder from moveAnimations before asking the animator whether everything has finished.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 移动动画变化的监听
 */
class MoveAnimatorListener2(
    private val animator: TopGiftItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val deltaX: Int,
    private val view: View,
    private val deltaY: Int,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        animator.dispatchMoveStarting(holder)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Detaching the listener keeps it from firing again when the view's shared
        // ViewPropertyAnimator runs later animations.
        viewAnimator.setListener(null)
        animator.dispatchMoveFinished(holder)
        animator.moveAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }

    override fun onAnimationCancel(animation: Animator) {
        // Only an axis that actually moved is reset. With deltaX 0, for example, translationX is
        // left untouched.
        if (deltaX != 0) {
            view.translationX = 0F
        }
        if (deltaY != 0) {
            view.translationY = 0F
        }
    }
}
