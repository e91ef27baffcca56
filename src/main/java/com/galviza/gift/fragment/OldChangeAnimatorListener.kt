/*
 * Mirrors the new-view listener for the outgoing view of a change pair. It passes true so that
 * changeInfo.oldHolder is reported as the old side at start and finish.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * 旧view的change动画监听回调
 */
class OldChangeAnimatorListener(
    private val animator: TopGiftItemAnimator,
    private val changeInfo: TopGiftItemAnimator.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        animator.dispatchChangeStarting(changeInfo.oldHolder, true)
    }

    override fun onAnimationEnd(animation: Animator) {
        // The old view gets full opacity and zero offset once its animation ends or is cancelled,
        // so it can be reused as is.
        viewAnimator.setListener(null)
        view.alpha = 1F
        view.translationX = 0F
        view.translationY = 0F
        animator.dispatchChangeFinished(changeInfo.oldHolder, true)
        animator.changeAnimations.remove(changeInfo.oldHolder)
        animator.dispatchFinishedWhenDone()
    }
}
