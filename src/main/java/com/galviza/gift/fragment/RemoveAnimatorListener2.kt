/*
 * Follows a removed item's animation, telling TopGiftItemAnimator when it starts and finishes. It
 * drops the holder from removeAnimations before the animator checks whether all work is done.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 删除的动画监听回调
 */
class RemoveAnimatorListener2(
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: TopGiftItemAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        animator.dispatchRemoveStarting(holder)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        // The horizontal offset is cleared before the holder is reported finished, so a reused
        // view starts at zero.
        view.translationX = 0F
        animator.dispatchRemoveFinished(holder)
        animator.removeAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
