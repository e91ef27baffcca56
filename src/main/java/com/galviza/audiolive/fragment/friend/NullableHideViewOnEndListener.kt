/*
 * Hides the view with INVISIBLE when its animator ends, cancelled runs included; a null view makes
 * that callback do nothing.
 */
package com.galviza.audiolive.fragment.friend

import android.animation.Animator
import android.view.View

class NullableHideViewOnEndListener(val view: View?) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        view?.visibility = View.INVISIBLE
    }
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
