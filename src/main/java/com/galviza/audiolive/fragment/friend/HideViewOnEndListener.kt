/*
 * Hides the view with INVISIBLE when its animator ends, keeping its layout space; since cancel
 * also delivers onAnimationEnd, cancelling hides it too.
 */
package com.galviza.audiolive.fragment.friend

import android.animation.Animator
import android.view.View

class HideViewOnEndListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
