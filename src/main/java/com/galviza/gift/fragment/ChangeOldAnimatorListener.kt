/*
 * Listener for the half of a change animation that passes false to GiftItemAnimator. It is keyed
 * on oldChangeInfo.newHolder throughout, and it mirrors the true-flag listener step for step.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class ChangeOldAnimatorListener(
    val giftItemAnimator: GiftItemAnimator,
    val oldChangeInfo: GiftItemAnimator.ChangeInfo,
    val oldAnimation: ViewPropertyAnimator,
    val view: View,
) :
    AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        giftItemAnimator.dispatchChangeStarting(oldChangeInfo.newHolder, false)
    }

    override fun onAnimationEnd(animator: Animator) {
        oldAnimation.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        // The holder leaves changeAnimations before dispatchFinishedWhenDone runs, so that check
        // sees the set without it.
        giftItemAnimator.dispatchChangeFinished(oldChangeInfo.newHolder, false)
        giftItemAnimator.changeAnimations.remove(oldChangeInfo.newHolder)
        giftItemAnimator.dispatchFinishedWhenDone()
    }
}
