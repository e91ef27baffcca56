/*
 * Listener for one item's add animation. It reports start and finish to GiftItemAnimator and drops
 * the holder from addAnimations. It then asks the animator to check for overall completion, and
 * finally releases the holder if it is a GiftAdapter.ViewHolder.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class AddAnimatorListener(
    val view: View,
    val animation: ViewPropertyAnimator,
    val holder: RecyclerView.ViewHolder,
    val giftItemAnimator: GiftItemAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        giftItemAnimator.dispatchAddStarting(holder)
    }

    override fun onAnimationCancel(animator: Animator) {
        // A cancel only restores full opacity; onAnimationEnd still follows and does the
        // bookkeeping.
        view.alpha = 1f
    }

    override fun onAnimationEnd(animator: Animator) {
        // The view's ViewPropertyAnimator is reused, so the listener is cleared to keep it from
        // firing on later animations of the same view.
        animation.setListener(null)
        giftItemAnimator.dispatchAddFinished(holder)
        giftItemAnimator.addAnimations.remove(holder)
        giftItemAnimator.dispatchFinishedWhenDone()
        (holder as? GiftAdapter.ViewHolder)?.release()
    }
}
