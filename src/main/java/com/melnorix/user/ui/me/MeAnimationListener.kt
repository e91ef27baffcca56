/*
 * Animation update listener that moves a view vertically. For type 0 it sets the TextView's
 * translationY to distance times the animated value; any other type hands the work to
 * GiftListDialogFragment.applyAnimTranslation.
 */
package com.melnorix.user.ui.me

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.galviza.gift.dialog.GiftListDialogFragment

class MeAnimationListener(
    val distance: Int,
    val view: View,
    val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            // animatedValue must be a Float. For example, distance 100 and value 0.25 give a
            // translationY of 25.
            0 -> (view as TextView).translationY = ((distance.toFloat() * (animation.animatedValue as Float)))
            else -> GiftListDialogFragment.applyAnimTranslation(distance, view, animation)
        }
    }
}
