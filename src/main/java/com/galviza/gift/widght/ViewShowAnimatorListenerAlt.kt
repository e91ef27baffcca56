/*
 * Animator listener that shows the given view when its animation starts, so a hidden view appears
 * as the animation begins.
 */
package com.galviza.gift.widght

import android.animation.Animator
import android.view.View

class ViewShowAnimatorListenerAlt(val view: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
