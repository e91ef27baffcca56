/*
 * Passes the add animation of a RecyclerView item back to TopGiftItemAnimator. It reports when the
 * animation starts and finishes and drops the holder from the animator's pending adds. A
 * GiftAdapter.ViewHolder is then told to release.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 添加动画监听回调
 */
class AddAnimatorListener2(
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: TopGiftItemAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        animator.dispatchAddStarting(holder)
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancelled add leaves the view fully opaque rather than partly faded.
        view.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animator) {
        try {
            viewAnimator.setListener(null)
            animator.dispatchAddFinished(holder)
            // The holder leaves addAnimations before dispatchFinishedWhenDone runs, so that check
            // no longer counts this add.
            animator.addAnimations.remove(holder)
            animator.dispatchFinishedWhenDone()
            if (holder is GiftAdapter.ViewHolder) holder.release()
        } catch (e: Exception) {
        }
    }
}
