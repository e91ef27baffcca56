/*
 * Ties an image view's visibility to an animator: the view is shown when the animation starts and
 * set to GONE when it ends. Cancel and repeat change nothing here, because a cancelled animator
 * also reports its end.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ViewVisibilityListener(private val view: AppCompatImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
