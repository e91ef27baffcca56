/*
 * On each frame, sets targetView's translationY to maxTranslation times the animator's Float
 * value, for example 200 × 0.25 = 50 px; a non-Float animated value throws on the cast.
 */
package com.galviza.func.lantaren.ui.room.utils

import android.animation.ValueAnimator
import android.view.View

/**
 * Moves [targetView] vertically by the animated fraction of [maxTranslation].
 */
class ViewTranslateAnimatorListener(
    @JvmField val maxTranslation: Int,
    @JvmField val targetView: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        val translation = maxTranslation * floatValue
        targetView.translationY = translation
    }
}
