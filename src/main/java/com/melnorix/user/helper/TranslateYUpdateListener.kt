package com.melnorix.user.helper

import android.animation.ValueAnimator
import android.view.View
import app.callbacks.CallbackHub

class TranslateYUpdateListener(
    val distance: Int,
    val target: View
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * translationY = distance × animated value. For example, distance 200 at 0.25 gives 50 pixels.
     * The animator must produce Float values.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = (CallbackHub.getAnimatedValueChecked(animation, "animation", "null cannot be cast to non-null type kotlin.Float") as Float)
        target.translationY = distance * fraction
    }
}
