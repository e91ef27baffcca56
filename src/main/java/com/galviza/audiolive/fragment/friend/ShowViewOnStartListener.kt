/*
 * Makes the view VISIBLE as its animator starts, leaving alpha and other properties to the
 * animation; other callbacks do nothing.
 */
package com.galviza.audiolive.fragment.friend

import android.animation.Animator
import android.view.View

class ShowViewOnStartListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
