/*
 * Listener for the half of a change animation that passes true to GiftItemAnimator. It is keyed on
 * newChangeInfo.oldHolder when it reports start and finish and when it removes the entry from
 * changeAnimations.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class ChangeNewAnimatorListener(
    val giftItemAnimator: GiftItemAnimator,
    val newChangeInfo: GiftItemAnimator.ChangeInfo,
    val newAnimation: ViewPropertyAnimator,
    val view: View,
) :
    AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        giftItemAnimator.dispatchChangeStarting(newChangeInfo.oldHolder, true)
    }

    override fun onAnimationEnd(animator: Animator) {
        newAnimation.setListener(null)
        // Alpha and both translations are reset so the view is neutral again, whether the
        // animation finished or was cancelled.
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        giftItemAnimator.dispatchChangeFinished(newChangeInfo.oldHolder, true)
        giftItemAnimator.changeAnimations.remove(newChangeInfo.oldHolder)
        giftItemAnimator.dispatchFinishedWhenDone()
    }
}
