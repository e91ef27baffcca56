package com.galviza.func.lantaren.ui.newbie.helper

import android.animation.AnimatorSet
import android.view.View

/**
 * Runs the animation while the view is attached and cancels it on detach.
 */
class AnimatorAttachListener constructor(val animatorSet: AnimatorSet) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(p0: View) {
        // Reattaching starts the set again after an earlier detach cancelled it.
        animatorSet.start()
    }

    override fun onViewDetachedFromWindow(p0: View) {
        animatorSet.cancel()
    }
}
