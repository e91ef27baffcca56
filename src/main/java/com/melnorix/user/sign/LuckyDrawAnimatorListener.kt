/*
 * When a spin animation ends, this marks the given position as the won cell, resets the view's
 * spin counter and tells the draw listener the draw finished.
 */
package com.melnorix.user.sign

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LuckyDrawAnimatorListener(
    private val drawView: LuckyDrawView,
    private val position: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        drawView.setLuckyPosition(position)
        drawView.spinIndex = 0
        drawView.onDrawClick?.onDrawEnd()
    }
}
