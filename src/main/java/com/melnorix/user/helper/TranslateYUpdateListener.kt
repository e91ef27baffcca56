/*
 * Moves target vertically by distance times the animator's current value on each frame.
 */
package com.melnorix.user.helper

import android.animation.ValueAnimator
import android.view.View

class TranslateYUpdateListener(
    val distance: Int,
    val target: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs a float animator; a value of 0.25 with distance 200 gives 50.
        val fraction = animation.animatedValue as Float
        target.translationY = distance * fraction
    }
}
