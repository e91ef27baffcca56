/*
 * When its animator starts, makes the view transparent and visible, ready for an alpha fade-in;
 * end, cancel and repeat leave it untouched.
 */
package com.galviza.audiolive.fragment.friend

import android.animation.Animator
import android.view.View

class FadeInViewOnStartListenerB(val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
    }
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
