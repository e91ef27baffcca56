/*
 * Applies per-frame updates for several animators through one listener class, with index choosing
 * the kind of target. Each branch casts target and writes animatedValue into that target's view
 * properties, and no state is kept between frames.
 */
package com.galviza.audiolive.common.helper

import android.animation.ValueAnimator
import android.view.View
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.widght.BuffComboView
import kotlin.math.min

/**
 * One listener type shared by several animators. index picks the target: 0 is SlideInPopup, 1 is
 * ValriLorLightView, 2 is GiftListDialogFragment, and any other value is BuffComboView. A
 * mismatched target throws ClassCastException.
 */
class AnimatorUpdateHandler(
    private val target: Any,
    private val index: Int
    ): ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (index == 0) {
            with(target as SlideInPopup) {
                val va = animation.animatedValue as Float
                // SlideInPopup's animator runs from 0 to 1, so the popup slides down from offset
                // above its place and is fully opaque by the halfway point: at 0.25, translationY
                // is -0.75 × offset and alpha is 0.5.
                rootView?.translationY = offset * (va - 1)
                rootView?.alpha = min(va * 2, 1f)
            }
        } else if (index == 1) {
            with(target as ValriLorLightView) {
                // Lights two adjacent pairs of images that sit opposite each other among twelve,
                // starting at twice the animated value, so imgList needs at least twelve entries.
                // For a value of 3, it is 6 and images 6, 7, 0 and 1 are lit.
                val it = (animation.animatedValue as Int) * 2
                if (imgList.isEmpty()) return@with
                // Every image is reset first, so only the four chosen this frame stay lit.
                imgList.forEach {
                    it.setImageDrawable(drawableDef)
                }
                imgList[it % 12].setImageDrawable(drawableLight)
                imgList[(it + 1) % 12].setImageDrawable(drawableLight)
                imgList[(it + 6) % 12].setImageDrawable(drawableLight)
                imgList[(it + 7) % 12].setImageDrawable(drawableLight)
            }
        } else if (index == 2) {
            // The lucky-gift guide tip bobs up and down.
            (target as GiftListDialogFragment).view?.findViewById<View>(R.id.lucky_guide)
                ?.translationY = animation.animatedValue as Float
        } else {
            (target as BuffComboView).scaleX = animation.animatedValue as Float
            (target as BuffComboView).scaleY = animation.animatedValue as Float
        }
    }
}
