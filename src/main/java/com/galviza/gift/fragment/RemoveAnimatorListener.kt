/*
 * Listener for one item's remove animation. It reports start and finish to GiftItemAnimator,
 * clears its own listener slot, and drops the holder from removeAnimations before the completion
 * check.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveAnimatorListener(
    val view: View,
    val animation: ViewPropertyAnimator,
    val holder: RecyclerView.ViewHolder,
    val giftItemAnimator: GiftItemAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        giftItemAnimator.dispatchRemoveStarting(holder)
    }

    override fun onAnimationEnd(animator: Animator) {
        animation.setListener(null)
        // Only translationX is reset here, whereas the change listeners also reset alpha and
        // translationY.
        view.translationX = 0f
        giftItemAnimator.dispatchRemoveFinished(holder)
        giftItemAnimator.removeAnimations.remove(holder)
        giftItemAnimator.dispatchFinishedWhenDone()
    }
}
