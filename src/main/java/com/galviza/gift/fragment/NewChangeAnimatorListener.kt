/*
 * Follows the animation of the incoming view in a change pair. It reports start and finish for
 * changeInfo.newHolder, with false marking it as the new side. It then removes that holder from
 * changeAnimations.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * 新view的change动画监听回调
 */
class NewChangeAnimatorListener(
    private val animator: TopGiftItemAnimator,
    private val changeInfo: TopGiftItemAnimator.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        animator.dispatchChangeStarting(changeInfo.newHolder, false)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        // Animator calls onAnimationEnd after a cancel as well, so this reset leaves the reused
        // view at rest in both cases.
        view.alpha = 1F
        view.translationX = 0F
        view.translationY = 0F
        animator.dispatchChangeFinished(changeInfo.newHolder, false)
        animator.changeAnimations.remove(changeInfo.newHolder)
        animator.dispatchFinishedWhenDone()
    }
}
